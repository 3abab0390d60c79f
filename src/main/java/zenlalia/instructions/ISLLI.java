/*
 * Shifts a source register left by an immediate count and stores the 32-bit result in the
 * destination register. parse rebuilds the instruction from the parsed operands, and execute calls
 * partID in "ID", computes in "WB" and ignores other stage names.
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
 * Shift logical left immediate
 */
public class ISLLI extends Instruction
{
	public ISLLI(RegisterSet dest, RegisterSet src, ParseImmediateValue imm)
	{
		super(new Parse[] {dest, src, imm});
	}

	protected ISLLI(Object[] params)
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
	        // Bits shifted past bit 31 are lost and zeros enter from the right, so 0x40000001
	        // shifted by 2 gives 4.
	        res.set32( r1.get32() << imm.getValue() );
        	
	    	return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISLLI parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISLLI((Object[])super.parse(parser));
	}

}
