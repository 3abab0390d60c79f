/*
 * Models the floating-point ADDF instruction. Its operands are three registers, and in the
 * write-back stage the first receives the float sum of the second and third, read and written
 * through the float accessors rather than the 32-bit integer ones.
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
 * ADDF
 */
public class IAddF extends Instruction
{

	public IAddF( RegisterSet f1, RegisterSet f2, RegisterSet f3 ) 
	{ 
		super(new Parse[]{f1,f2,f3}); 
	}
	
    protected IAddF(Object[] params) 
    {
        super(params);    
    }

    // ID - nacteni prvnich dvou parametru
	// WB - arg[0] = arg[1] + arg[2] in float
    public void execute(String part)
    {
        if (part == "ID")
        {
            this.partID();
        }
        else if (part == "WB") // Write-back stage
        {
            ((Register)params[0]).setFloat(((Register)shadow[1]).getFloat() + ((Register)shadow[2]).getFloat());
        }
    }

    /**
     * Builds a new IAddF from the operands returned by the inherited parse, using the protected
     * array constructor.
     */
    public IAddF parse(Parser parser) throws ParserException, MemoryException
    {
        return new IAddF((Object[])super.parse(parser));
    }
}
