/*
 * Sets the destination register to 1 if the source register is unsigned less than or equal to an
 * immediate, else 0. Operands are parsed into params, and execute computes the result only in the
 * "WB" stage, after partID runs in "ID".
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
 * set less than or equal unsigned immediate
 */
public class ISLEUI extends Instruction
{
	public ISLEUI(RegisterSet dest, RegisterSet src, ParseImmediateValue imm)
	{
		super(new Parse[] {dest, src, imm});
	}
	
	protected ISLEUI(Object[] params)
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
			// Masking with 0xffffffff widens both values as unsigned: -1 becomes 4294967295, which
			// is not <= 5, so the result is 0 where a signed compare gives 1.
			long _src = src.get32() & 0xffffffffl;
			long _imm = imm.getValue() & 0xffffffffl;
			dest.set32(_src <= _imm ?1 : 0 );
			return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISLEUI parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISLEUI((Object[])super.parse(parser));
	}

}
