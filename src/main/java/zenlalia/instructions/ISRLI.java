/*
 * Shifts a source register right logically by an immediate count and stores the result in the
 * destination register. Operands are parsed into params in destination, source, immediate order,
 * and execute calls partID in "ID" and shifts in "WB".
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
 * Shift right logical immediate, no saturation
 * Does not throw IntegerOverflow and places the zeros there 
 */
public class ISRLI extends Instruction
{
	public ISRLI(RegisterSet dest, RegisterSet src, ParseImmediateValue imm)
	{
		super(new Parse[] {dest, src, imm});
	}

	protected ISRLI(Object[] params)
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
	        // Zeros enter from the left regardless of sign, so 0x80000000 shifted by 4 gives
	        // 0x08000000, and a count of 0 leaves the value unchanged.
	        res.set32( r1.get32() >>> imm.getValue() );
        	
	    	return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISRLI parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISRLI((Object[])super.parse(parser));
	}

}
