package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

/**
 * Compares source register r1 and source register r2 
 *       place {@code 1} in destination register r0 if r1 is not equal
 *       to r2, otherwise {@code 0}        
 */
public class ISNE extends Instruction
{

	public ISNE(RegisterSet dest, RegisterSet src1, RegisterSet src2)
	{
		super(new Parse[] {dest, src1, src2});
	}
	

	protected ISNE(Object[] params)
	{
		super(params);
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#execute(java.lang.String)
	 */
	@Override
	public void execute(String part)
	{
		// The operands are taken from the shadow filled in ID, so any register write made after ID
		// does not change this result.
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
			// This is a bitwise int equality test, so a signed or an unsigned reading gives the
			// same answer.
			dest.set32(src1.get32() != src2.get32() ? 1 : 0);
			return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISNE parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISNE((Object[])super.parse(parser));
	}



}
