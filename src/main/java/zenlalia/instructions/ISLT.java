package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

/**
 * Compares source register r1 and source register r2 in two's complement representation 
 *       place {@code 1} in destination register r0 if r1 is signed less than
 *       r2, otherwise {@code 0}        
 */
public class ISLT extends Instruction
{

	public ISLT(RegisterSet dest, RegisterSet src1, RegisterSet src2)
	{
		super(new Parse[] {dest, src1, src2});
	}
	

	protected ISLT(Object[] params)
	{
		super(params);
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#execute(java.lang.String)
	 */
	@Override
	public void execute(String part)
	{
		// The ID stage snapshots the operands through partID; WB computes the result from that
		// snapshot, not from the live registers.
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
			// Both values are compared as signed ints, so 0x80000000 is less than 0 and the result
			// is 1.
			dest.set32(src1.get32() < src2.get32() ? 1 : 0);
			return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISLT parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISLT((Object[])super.parse(parser));
	}



}
