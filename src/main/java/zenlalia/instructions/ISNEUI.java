/*
 * Writes 1 to the destination register when the source register and an immediate differ as
 * unsigned 32-bit values, otherwise 0. Operands are parsed into params in destination, source,
 * immediate order, and execute calls partID in "ID" and computes in "WB".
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
 * set not equal unsigned immediate
 */
public class ISNEUI extends Instruction
{
	public ISNEUI(RegisterSet dest, RegisterSet src, ParseImmediateValue imm)
	{
		super(new Parse[] {dest, src, imm});
	}
	
	protected ISNEUI(Object[] params)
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
			Register dest = (Register)params[0];
			Register src = (Register)shadow[1];
			ImmediateValue imm = (ImmediateValue)shadow[2];
			// Both values are masked to their low 32 bits before the comparison, so a source of -1
			// and an immediate of 0xffffffff compare equal and give 0.
			long _src = src.get32() & 0xffffffffl;
			long _imm = imm.getValue() & 0xffffffffl;
			dest.set32(_src != _imm ?1 : 0 );
			return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISNEUI parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISNEUI((Object[])super.parse(parser));
	}

}
