/*
 * Writes 1 to the destination register when the source register differs from an immediate,
 * otherwise 0. execute reacts only to the "ID" stage, where it calls partID, and to the "WB"
 * stage, where it compares the shadowed source with the shadowed immediate.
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
 * set not equal immediate
 */
public class ISNEI extends Instruction
{
	public ISNEI(RegisterSet dest, RegisterSet src, ParseImmediateValue imm)
	{
		super(new Parse[] {dest, src, imm});
	}
	
	protected ISNEI(Object[] params)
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
			// The values are compared directly: a source of 7 against an immediate of 7 yields 0,
			// and any other source yields 1.
			dest.set32(src.get32() != imm.getValue() ? 1 : 0  );
			return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISNEI parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISNEI((Object[])super.parse(parser));
	}

}
