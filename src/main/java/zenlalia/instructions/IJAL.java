/*
 * Jump-and-link to a label, spread over three stage names. "IF" saves a clone of pc, "ID" points
 * pc at the label's address, and "WB" stores the saved pc plus one in r31 of register set "R".
 */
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
 * Instrukce {@link Instruction#type} J<br><br>
 * <b>Formát</b><br>
 * JALImmediate {@link Label}
 */
public class IJAL extends Instruction {
	/**
	 * Set only by the "IF" branch and read by the "WB" branch, so WB relies on IF having run
	 * earlier on the same instance.
	 */
	private Register pcShadow;

	public IJAL(ParseCodeAddress ca) {
		super(new Parse[] {ca});
	}

	protected IJAL(Object[] params){
		super(params);
	}
	
	@Override
	public void execute(String part) {
		if(part == "IF") {
			// Taken before the "ID" branch overwrites pc with the target, so WB can still see the
			// old value; e.g. pc 10 at IF gives r31 = 11 at WB.
			pcShadow = AllRegisterSets.get().getRegisterSet("V").getRegister("pc").clone();
		} 
		if(part == "ID") {
			Register pc = AllRegisterSets.get().getRegisterSet("V").getRegister("pc");
			Label lab = (Label)params[0];
			pc.set32(lab.getAddress());
		} else if(part == "WB") {
			Register r31 = AllRegisterSets.get().getRegisterSet("R").getRegister("r31");
			r31.set32(pcShadow.get32() + 1);
		}
		
	}

	@Override
	public IJAL parse(Parser parser) throws ParserException, MemoryException {
		return new IJAL((Object[])super.parse(parser));
	}

}
