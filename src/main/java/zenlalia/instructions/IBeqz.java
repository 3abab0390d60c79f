package zenlalia.instructions;

import zenlalia.AllRegisterSets;
import zenlalia.Instruction;
import zenlalia.Label;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.ParseCodeAddress;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

/**
 * BEQZ
 */
public class IBeqz extends Instruction
{
	public IBeqz( RegisterSet r1, ParseCodeAddress ca )
	{
		super(new Parse[]{r1,ca}); 
	}
	
    protected IBeqz(Object[] params) 
    {
        super(params);
    }

    public void execute(String part)
    {
        // The branch resolves in ID, and the register is read directly from params rather than
        // shadow.
        if (part == "ID")
        {
            Register pc = AllRegisterSets.get().getRegisterSet("V").getRegister("pc");
            Label lab = (Label)params[1];
            Register r = (Register)params[0];
            
            // porovna obsah vstupniho registru s nulou
            if (r.getValue() == 0)
            {
                // upravi se ukazatel na pricitavanou instrukci (Program Counter)
                // (neboli v podstate skoci na urcitou adresu, podobne jako goto)
                pc.set32(lab.getValue());
            }
        }
    }

    /**
     * Parsing returns a new instance with the parsed operands, and this object stays unchanged.
     */
    public IBeqz parse(Parser parser) throws ParserException, MemoryException
    {
        return new IBeqz((Object[])super.parse(parser));
    }
}
