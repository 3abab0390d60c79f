/*
 * Sets the destination register to 1 when the source register is less than an immediate in a
 * signed comparison, else 0. Operands come from parse, and execute calls partID in "ID" and writes
 * the result in "WB".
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
 * set less than immediate
 */
public class ISLTI extends Instruction
{
	public ISLTI(RegisterSet dest, RegisterSet src, ParseImmediateValue imm)
	{
		super(new Parse[] {dest, src, imm});
	}
	
	protected ISLTI(Object[] params)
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
			// No masking is applied, so the comparison is signed: a source of -1 against an
			// immediate of 0 yields 1.
			dest.set32(src.get32() < imm.getValue() ? 1 : 0  );
			return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISLTI parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISLTI((Object[])super.parse(parser));
	}

}
