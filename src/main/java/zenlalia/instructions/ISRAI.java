/*
 * Shifts a source register right arithmetically by an immediate count and writes the result to the
 * destination register. parse rebuilds the instruction from the parsed operands, and execute calls
 * partID in "ID", performs the shift in "WB" and does nothing for other stage names.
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
 * Shift right arithmetical immediate
 */
public class ISRAI extends Instruction
{
	public ISRAI(RegisterSet dest, RegisterSet src, ParseImmediateValue imm)
	{
		super(new Parse[] {dest, src, imm});
	}

	protected ISRAI(Object[] params)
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
	        // Vacated high bits copy the sign bit, so 0x80000000 shifted by 4 gives 0xF8000000,
	        // and -1 stays -1 for any count.
	        res.set32( r1.get32() >> imm.getValue() );
        	
	    	return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISRAI parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISRAI((Object[])super.parse(parser));
	}

}
