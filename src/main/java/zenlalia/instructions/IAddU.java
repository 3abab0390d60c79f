/*
 * Models ADDU over three registers. Write-back stores the second plus the third in the first,
 * using the same 32-bit expression as IAdd.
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
 * ADDU
 */
public class IAddU extends Instruction
{

	public IAddU( RegisterSet r1, RegisterSet r2, RegisterSet r3 )
	{
		super(new Parse[]{r1,r2,r3}); 
	}

	protected IAddU(Object[] params) 
	{
		super(params);		
	}
	
	// ID - nacteni prvnich dvou parametru
	// WB - arg[0] = arg[1] + arg[2]
	public void execute(String part)
	{
		// ID delegates to the inherited partID, while WB performs the addition from the shadow
		// operands into params entry 0.
		if (part == "ID")
		{
			this.partID();
		}
		else if (part == "WB") // Write-back stage
		{
			((Register)params[0]).set32(((Register)shadow[1]).get32() + ((Register)shadow[2]).get32());
		}
	}

    public IAddU parse(Parser parser) throws ParserException, MemoryException
    {
        return new IAddU((Object[])super.parse(parser));
    }
}
