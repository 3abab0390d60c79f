/*
 * Compares two source registers as unsigned 32-bit values and writes 1 to the destination when the
 * first is smaller, else 0. execute calls partID in "ID" and computes only in "WB".
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

/**
 * Compare unsigned source register
 */
public class ISLTU extends Instruction
{
	public ISLTU(RegisterSet dest, RegisterSet src1, RegisterSet src2)
	{
		super(new Parse[] {dest, src1, src2});
	}
	
	protected ISLTU(Object[] params)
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
			Register src1 = (Register)shadow[1];
			Register src2 = (Register)shadow[2];
			// Masking into longs turns negative ints into large values: 0x80000000 becomes
			// 2147483648, so it is not below 1 and the result is 0.
			long _src1 = src1.get32() & 0xffffffffl;
			long _src2 = src2.get32() & 0xffffffffl;
			dest.set32(_src1 < _src2 ? 1 : 0);
			return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISLTU parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISLTU((Object[])super.parse(parser));
	}

}
