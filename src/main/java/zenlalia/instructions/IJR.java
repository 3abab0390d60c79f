/*
 * Jump through a register: on "ID" it copies the operand register's 32-bit value into "pc" of set
 * "V". Any other stage name is ignored.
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
 * Instrukce {@link Instruction#type} J<br><br>
 * <b>Formát</b><br>
 * JRegister
 */
public class IJR extends Instruction {

	
	public IJR(RegisterSet r) {
		super(new Parse[] {r});
	}

	protected IJR(Object[] params){
		super(params);
	}
	
	@Override
	public void execute(String part) {
		if (part == "ID"){
			Register pc = AllRegisterSets.get().getRegisterSet("V").getRegister("pc");
			Register reg = (Register)params[0];
			// The register is read from params at this point, so the jump uses the value it holds
			// when ID runs; e.g. 40 sets pc to 40.
			pc.set32(reg.get32());
		}
		
	}

	@Override
	public IJR parse(Parser parser) throws ParserException, MemoryException {
		return new IJR((Object[])super.parse(parser));
	}

}
