package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

/**
 * Compares source register r1 and source register r2 as unsigned values 
 *       place {@code 1} in destination register r0 if r1 is not equal
 *       to r2, otherwise {@code 0}        
 */
public class ISNEU extends Instruction
{

	public ISNEU(RegisterSet dest, RegisterSet src1, RegisterSet src2)
	{
		super(new Parse[] {dest, src1, src2});
	}
	

	protected ISNEU(Object[] params)
	{
		super(params);
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#execute(java.lang.String)
	 */
	@Override
	public void execute(String part)
	{
		// ID takes the operand snapshot; WB compares that snapshot and writes 1 or 0 into the
		// destination register in params[0].
		if (part == "ID")
		{
			partID();
			return;
		}
		if (part == "WB")
		{
			Register dest = (Register)params[0];
			Register src1 = (Register)shadow[1];
			Register src2 =  (Register)shadow[2];
			// Masking both operands to unsigned longs keeps the same bit patterns, so the result
			// is the same as a plain int != test.
			long _src1 = src1.get32() & 0xffffffffl;
			long _src2 = src2.get32() & 0xffffffffl;
			dest.set32(_src1 != _src2 ? 1 : 0);
			return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISNEU parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISNEU((Object[])super.parse(parser));
	}



}
