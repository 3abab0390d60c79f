/*
 * Unconditional jump to a label: when execute gets the stage name "ID" it writes the label's
 * address into register "pc" of register set "V". Calls with any other stage name change nothing.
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
 * JImmediate {@link Label}
 */
public class IJ extends Instruction{
	
	public IJ(ParseCodeAddress ca) {
		super(new Parse[] {ca});
	}

	protected IJ(Object[] params){
		super(params);
	}
	
	@Override
	public void execute(String part) {
		if (part == "ID"){
			Register pc = AllRegisterSets.get().getRegisterSet("V").getRegister("pc");
			Label lab = (Label)params[0];
			pc.set32(lab.getAddress());
		}
		
	}

	@Override
	public IJ parse(Parser parser) throws ParserException, MemoryException {
		// The operand values returned by super.parse go to the protected constructor, and execute
		// later casts the first of them to Label.
		return new IJ((Object[])super.parse(parser));
	}

}
