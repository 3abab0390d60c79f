/*
 * Subtracts two source registers as floating-point values and stores the difference in the
 * destination register through setFloat. execute calls partID in "ID" and computes in "WB".
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

/**
 * Substract floating
 */
public class ISubF extends Instruction
{
	public ISubF(RegisterSet dest, RegisterSet src1, RegisterSet src2)
	{
		super(new Parse[] {dest, src1, src2});
	}
	

	protected ISubF(Object[] params)
	{
		super(params);
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#execute(java.lang.String)
	 */
	@Override
	public void execute(String part)
	{
		if (part == "ID")
		{
		    partID();
			return;
		}

		if (part == "WB")
		{
	    	
	    	// The operands are read through getFloat, so floating-point rules apply: 1.5 minus
	    	// 0.25 gives 1.25, and subtracting NaN yields NaN.
	    	Register r1 = (Register)shadow[1];
	    	Register r2 = (Register)shadow[2];
	    	
	        ((Register)params[0]).setFloat( r1.getFloat() - r2.getFloat() );
        	
	    	return;
		}

	}
	
	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISubF parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISubF((Object[])super.parse(parser));
	}

}
