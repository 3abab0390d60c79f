/*
 * Models ANDI, which masks a register with an immediate. The pattern is two registers and an
 * immediate, and write-back stores the bitwise AND of the second register and the immediate in the
 * first.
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
 * ANDI
 */
public class IAndI extends Instruction
{
	public IAndI( RegisterSet r1, RegisterSet r2, ParseImmediateValue n )
	{
		super(new Parse[]{ r1, r2, n });
	}
	
	protected IAndI( Object[] params )
	{
		super(params);
	}

	/** ID - nacteni prvnich dvou parametru
	 *  WB - arg[0] = arg[1] & arg[2] */
	public void execute(String part)
	{
		if (part == "ID")
		{
			this.partID();
		}
		else if (part == "WB") // Write-back stage
		{
		    // The immediate is the third shadow entry; a register holding 0xFF masked with 0x0F
		    // leaves 0x0F.
		    ImmediateValue imv = (ImmediateValue)shadow[2];
			((Register)params[0]).set32(((Register)shadow[1]).get32() & imv.getValue());
		}
	}
	
	public IAndI parse(Parser parser) throws ParserException, MemoryException
    {
        return new IAndI((Object[])super.parse(parser));
    }
}
