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

/**
 * BFPT
 */
public class IBFPT extends Instruction
{
	public IBFPT( ParseCodeAddress ca )
	{
		super(new Parse[]{ ca }); 
	}
	
    protected IBFPT(Object[] params) 
    {
        super(params);
    }

    public void execute(String part)
    {
        // The branch resolves in ID. Any nonzero fpsr counts as true, and then pc is loaded with
        // the label address.
        if (part == "ID")
        {
            // upravi se ukazatel na pricitavanou instrukci (Program Counter), je-li to treba
            // (neboli v podstate skoci na urcitou adresu, podobne jako goto)
            if (AllRegisterSets.get().getRegisterSet("V").getRegister("fpsr").getValue() != 0)
            {
                Register pc = AllRegisterSets.get().getRegisterSet("V").getRegister("pc");
                Label lab = (Label)params[0];
                pc.set32(lab.getAddress());
            }
        }
    }

    public IBFPT parse(Parser parser) throws ParserException, MemoryException
    {
        return new IBFPT((Object[])super.parse(parser));
    }
}
