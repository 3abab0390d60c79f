/*
 * Writes 1 to the destination register when the source register is unsigned less than an
 * immediate, otherwise 0. The constructor fixes the operand order as destination, source,
 * immediate. parse fills those operands, and execute computes in "WB" after partID runs in "ID".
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
 * unsigned set less than immediate
 */
public class ISLTUI extends Instruction
{
	public ISLTUI(RegisterSet dest, RegisterSet src, ParseImmediateValue imm)
	{
		super(new Parse[] {dest, src, imm});
	}
	
	protected ISLTUI(Object[] params)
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
			// Both sides are masked to the range 0..4294967295, so a source of -2 counts as
			// 4294967294 and is never below a small positive immediate.
			long _src = src.get32() & 0xffffffffl;
			long _imm = imm.getValue() & 0xffffffffl;
			dest.set32(_src < _imm ?1 : 0 );
			return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISLTUI parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISLTUI((Object[])super.parse(parser));
	}

}
