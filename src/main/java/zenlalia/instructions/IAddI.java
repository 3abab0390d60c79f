/*
 * Models ADDI, which adds an immediate to a register. The constructor's pattern is two registers
 * followed by an immediate value, and write-back stores their sum in the first register.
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
 * ADDI
 */
public class IAddI extends Instruction
{

	public IAddI( RegisterSet r1, RegisterSet r2, ParseImmediateValue n )
	{
		super(new Parse[]{r1,r2,n});
	}

	protected IAddI( Object[] params )
	{
		super(params);
	}

	// ID - nacteni prvnich dvou parametru
	// WB - arg[0] = arg[1] + arg[2]
	public void execute(String part)
	{
		if (part == "ID")
		{
			this.partID();
		}
		else if (part == "WB") // Write-back stage
		{
		    // The third shadow entry holds the immediate, so it is read with getValue; for
		    // example, a source register holding 5 and an immediate of 3 leave 8 in the
		    // destination.
		    ImmediateValue imv = (ImmediateValue)shadow[2];
			((Register)params[0]).set32(((Register)shadow[1]).get32() + imv.getValue());
		}
	}
	
	public IAddI parse(Parser parser) throws ParserException, MemoryException
    {
        return new IAddI((Object[])super.parse(parser));
    }
}
