/*
 * Converts a float register value to an integer. The pattern is a destination register and a
 * source register, and write-back stores the source's float value cast to int in the destination.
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
 * CVTF2I
 */
public class ICvtF2I extends Instruction
{

	public ICvtF2I( RegisterSet r1, RegisterSet f1 )
	{
		super(new Parse[]{r1,f1}); 
	}
	
    protected ICvtF2I(Object[] params) 
    {
        super(params);
    }

    // ID - nacteni prvniho parametru
    // WB - arg[0] = (int)arg[1]
    public void execute(String part)
    {
        // Write-back reads the source from shadow entry 1; the Java int cast truncates toward
        // zero, so 2.7 becomes 2 and -2.7 becomes -2.
        if (part == "ID")
        {
            this.partID();
        }
        else if (part == "WB") // Write-back stage
        {
            ((Register)params[0]).set32((int)((Register)shadow[1]).getFloat());
        }
    }


    public ICvtF2I parse(Parser parser) throws ParserException, MemoryException
    {
        return new ICvtF2I((Object[])super.parse(parser));
    }
}
