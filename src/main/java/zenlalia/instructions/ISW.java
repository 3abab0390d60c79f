/*
 * Stores a register's 32-bit value into memory at a parsed data address. Operands are ordered
 * address first, then value register. execute calls partID in "ID" and performs the write in
 * "MEM", and it has no "WB" step.
 */
package zenlalia.instructions;

import zenlalia.DataAddress;
import zenlalia.Instruction;
import zenlalia.Memory;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.ParseDataAddress;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

/**
 * Store word
 */
public class ISW extends Instruction
{

	public ISW(ParseDataAddress address, RegisterSet value)
	{
		super(new Parse[] {address, value});
	}
	

	protected ISW(Object[] params)
	{
		super(params);
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#execute(java.lang.String)
	 */
	@Override
	public void execute(String part) throws MemoryException
	{
		if (part == "ID")
		{
			partID();
			return;
		}
		if (part == "MEM")
		{
			// Both the address and the value come from shadow, and the write goes through the
			// Memory.get() instance, so it may throw MemoryException.
			DataAddress da = (DataAddress)shadow[0];
			Register reg = (Register)shadow[1];
			int adresa = da.getValue();
			Memory.get().set32(adresa, reg.get32());
			return;
		}
	}

	/* (non-Javadoc)
	 * @see zenlalia.Instruction#parse(zenlalia.Parser)
	 */
	@Override
	public ISW parse(Parser parser) throws ParserException, MemoryException
	{
		return new ISW((Object[])super.parse(parser));
	}

}
