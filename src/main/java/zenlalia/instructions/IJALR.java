/*
 * Jump-and-link through a register. "IF" keeps a clone of pc, "ID" loads pc from the operand
 * register's 32-bit value, and "WB" writes the kept pc plus one into r31 of set "R".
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
 * JALRegister
 */
public class IJALR extends Instruction {
	/**
	 * Filled only at "IF" and read at "WB", so the stages must reach this instance in that order.
	 */
	private Register pcShadow;

	public IJALR(RegisterSet r) {
		super(new Parse[] {r});
	}

	protected IJALR(Object[] params){
		super(params);
	}
	
	@Override
	public void execute(String part) {
		if(part == "IF") {
			pcShadow = AllRegisterSets.get().getRegisterSet("V").getRegister("pc").clone();
		} 
		if(part == "ID") {
			Register pc = AllRegisterSets.get().getRegisterSet("V").getRegister("pc");
			Register reg = (Register)params[0];
			// The target comes from params, not shadow, at decode time; e.g. an operand register
			// holding 40 sets pc to 40, and with pc 12 at IF, WB writes 13 to r31.
			pc.set32(reg.get32());
		} else if(part == "WB") {
			Register r31 = AllRegisterSets.get().getRegisterSet("R").getRegister("r31");
			r31.set32(pcShadow.get32() + 1);
		}
		
	}

	@Override
	public IJALR parse(Parser parser) throws ParserException, MemoryException {
		return new IJALR((Object[])super.parse(parser));
	}

}
