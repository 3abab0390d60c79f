/*
 * Converts an integer register value to a float. The pattern is a destination and a source
 * register, and write-back reads the source's 32-bit value and stores it through the destination's
 * float setter.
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
 * CVTI2F
 */
public class ICvtI2F extends Instruction
{

    public ICvtI2F( RegisterSet r1, RegisterSet f1 )
    {
        super(new Parse[]{r1,f1}); 
    }
    
    protected ICvtI2F(Object[] params) 
    {
        super(params);
    }

    // ID - nacteni prvniho parametru
    // WB - arg[0] = (float)arg[1]
    public void execute(String part)
    {
        // No explicit cast is written; the integer is converted when it is passed to setFloat, so
        // a source of 7 is stored as the float 7.0.
        if (part == "ID")
        {
            this.partID();
        }
        else if (part == "WB") // Write-back stage
        {
            ((Register)params[0]).setFloat(((Register)shadow[1]).get32());
        }
    }


    public ICvtI2F parse(Parser parser) throws ParserException, MemoryException
    {
        return new ICvtI2F((Object[])super.parse(parser));
    }
}
