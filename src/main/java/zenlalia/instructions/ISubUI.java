/*
 * Subtracts an immediate from a source register and stores the difference in the destination
 * register, using the same arithmetic as the signed immediate form. execute calls partID in "ID"
 * and computes in "WB".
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
 * Substract immediate, unsigned
 */
public class ISubUI extends Instruction
{
	public ISubUI(RegisterSet dest, RegisterSet src, ParseImmediateValue imm)
	{
		super(new Parse[] {dest, src, imm});
	}

	protected ISubUI(Object[] params)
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
	        // No masking is applied, and the wrapped 32-bit bits serve as the unsigned result, so
	        // 3 minus an immediate of 4 stores 0xFFFFFFFF.
	        res.set32( r1.get32() - imm.getValue() );
        	
	    	return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISubUI parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISubUI((Object[])super.parse(parser));
	}

}
