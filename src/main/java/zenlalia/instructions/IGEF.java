/*
 * Tests whether the first float register is greater than or equal to the second and writes 1 or 0
 * into the fpsr register of the V set. IBFPT and IBFPF read that flag to choose whether to branch.
 */
package zenlalia.instructions;

import zenlalia.AllRegisterSets;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

/**
 * GEF
 */
public class IGEF extends Instruction
{

	public IGEF( RegisterSet f1, RegisterSet f2 )
	{
		super(new Parse[]{ f1, f2 }); 
	}
	
    protected IGEF(Object[] params) 
    {
        super(params);
    }

    // ID - nacteni prvnich dvou parametru
    // WB - fpsr = (float)arg[0] >= (float)arg[1]
    public void execute(String part)
    {
        if (part == "ID")
        {
            this.partID();
        }
        else if (part == "WB") // Write-back stage
        {
            Register fps = AllRegisterSets.get().getRegisterSet("V").getRegister("fpsr");
            Register f1 = (Register)shadow[0];
            Register f2 = (Register)shadow[1];
            
            // Equal values pass, so 2.0 against 2.0 sets fpsr to 1; a NaN on either side fails the
            // test and sets 0.
            if (f1.getFloat() >= f2.getFloat())
                fps.set32(1);
            else
                fps.set32(0);
        }
    }

    
    public IGEF parse(Parser parser) throws ParserException, MemoryException
    {
        return new IGEF((Object[])super.parse(parser));
    }
    
}
