/*
 * Tests whether the first float register is strictly greater than the second and stores 1 or 0 in
 * the V set's fpsr register, the flag that IBFPT and IBFPF branch on.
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
 * GTF
 */
public class IGTF extends Instruction
{

	public IGTF( RegisterSet f1, RegisterSet f2 )
	{
		super(new Parse[]{ f1, f2 }); 
	}
	
    protected IGTF(Object[] params)
    {
        super(params);
    }

    // ID - nacteni prvnich dvou parametru
    // WB - fpsr = (float)arg[0] > (float)arg[1]
    public void execute(String part)
    {
        if (part == "ID")
        {
            this.partID();
        }
        else if (part == "WB") // Write-back stage
        {
            // Both operands are taken from shadow entries 0 and 1, so both are sources and neither
            // register is written.
            Register fps = AllRegisterSets.get().getRegisterSet("V").getRegister("fpsr");
            Register f1 = (Register)shadow[0];
            Register f2 = (Register)shadow[1];
            
            // Unlike IGEF, equality fails here: 2.0 against 2.0 sets fpsr to 0, as does any
            // comparison involving NaN.
            if (f1.getFloat() > f2.getFloat())
                fps.set32(1);
            else
                fps.set32(0);
        }
    }

    
    public IGTF parse(Parser parser) throws ParserException, MemoryException
    {
        return new IGTF((Object[])super.parse(parser));
    }
    
}
