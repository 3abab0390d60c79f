/*
 * Models the bitwise AND of two registers into a third. Write-back stores the second operand ANDed
 * with the third into the first.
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
 * AND
 */
public class IAnd extends Instruction
{

	public IAnd( RegisterSet r1, RegisterSet r2, RegisterSet r3 )
	{
		super(new Parse[]{r1,r2,r3}); 
	}
	
	protected IAnd(Object[] params) 
	{
		super(params);		
	}
	
	// ID - nacteni prvnich dvou parametru
	// WB - arg[0] = arg[1] & arg[2]
	public void execute(String part)
	{
		// For example, 12 (binary 1100) and 10 (binary 1010) give 8 (binary 1000) in the
		// destination at write-back.
		if (part == "ID")
		{
			this.partID();
		}
		else if (part == "WB") // Write-back stage
		{
			((Register)params[0]).set32(((Register)shadow[1]).get32() & ((Register)shadow[2]).get32());
		}
	}

    public IAnd parse(Parser parser) throws ParserException, MemoryException
    {
        return new IAnd((Object[])super.parse(parser));
    }
}
