/*
 * Subtracts the second source register from the first and writes the 32-bit difference to the
 * destination. execute calls partID in "ID" and computes in "WB", and other stage names do
 * nothing.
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
 * Subtract registers (signed)
 */
public class ISub extends Instruction
{
	public ISub(RegisterSet dest, RegisterSet src1, RegisterSet src2)
	{
		super(new Parse[] {dest, src1, src2});
	}
	

	protected ISub(Object[] params)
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
	    	
	    	// Sources come from shadow and the destination from params[0]. Overflow wraps
	    	// silently, so Integer.MIN_VALUE minus 1 gives Integer.MAX_VALUE.
	    	Register r1 = (Register)shadow[1];
	    	Register r2 = (Register)shadow[2];
	    	
	        ((Register)params[0]).set32( r1.get32() - r2.get32() );
        	
	    	return;
		}

	}
	
	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISub parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISub((Object[])super.parse(parser));
	}

}
