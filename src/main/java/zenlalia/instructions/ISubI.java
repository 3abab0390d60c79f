/*
 * Subtracts an immediate from a source register and stores the 32-bit result in the destination
 * register. Operands are parsed in destination, source, immediate order, and execute calls partID
 * in "ID", computes in "WB" and ignores other stage names.
 */
package zenlalia.instructions;

import zenlalia.ImmediateValue;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.ParseImmediateValue;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

/**
 * Substract immediate
 */
public class ISubI extends Instruction
{
	public ISubI(RegisterSet dest, RegisterSet src, ParseImmediateValue imm)
	{
		super(new Parse[] {dest, src, imm});
	}

	protected ISubI(Object[] params)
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
        	Register r1 = (Register)shadow[1];
        	ImmediateValue imm = (ImmediateValue)shadow[2];
        	
	        Register res = (Register)params[0]; 
	        // The difference is stored through set32 and wraps on overflow, so 5 minus an
	        // immediate of 7 stores -2.
	        res.set32( r1.get32() - imm.getValue() );
        	
	    	return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISubI parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISubI((Object[])super.parse(parser));
	}

}
