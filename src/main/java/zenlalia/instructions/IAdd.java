/*
 * Models the integer ADD instruction. Its operand pattern is three registers, and in the
 * write-back stage it stores the sum of the second and third registers in the first.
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
 * ADD
 */
public class IAdd extends Instruction
{

	public IAdd( RegisterSet r1, RegisterSet r2, RegisterSet r3 )
	{
		super(new Parse[]{r1,r2,r3}); 
	}
	
	protected IAdd(Object[] params) 
	{
		super(params);		
	}
	
	// ID - nacteni prvnich dvou parametru
	// WB - arg[0] = arg[1] + arg[2]
	public void execute(String part)
	{
		// Only the ID and WB stage names trigger work; any other stage leaves the instruction
		// idle.
		if (part == "ID")
		{
			this.partID();
		}
		else if (part == "WB") // Write-back stage
		{
			((Register)params[0]).set32(((Register)shadow[1]).get32() + ((Register)shadow[2]).get32());
		}
	}

    public IAdd parse(Parser parser) throws ParserException, MemoryException
    {
        return new IAdd((Object[])super.parse(parser));
    }
}
