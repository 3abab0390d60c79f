/*
 * An instruction with no operands: at its WB stage it sets the 32-bit register "end" in register
 * set "V" to 1, and parse wraps the parsed parameters in a new instance.
 */
package zenlalia.instructions;

import zenlalia.AllRegisterSets;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;

public class ITrap extends Instruction{

	public ITrap() {
		// The empty Parse array means no operands are expected when parsing.
		super(new Parse[] {});
	}
	
	protected ITrap(Object[] params) {
		super(params);
	}

	public void execute(String part) {
		if(part == "ID") {
			partID();
		} else if(part == "WB") {
			// Signal the end of execution
			AllRegisterSets regs = AllRegisterSets.get();
			Register end = regs.getRegisterSet("V").getRegister("end");
			end.set32(1);

		}
	}

	public ITrap parse(Parser parser) throws ParserException, MemoryException {
		return new ITrap((Object[]) super.parse(parser));
	}

}
