/*
 * Float inequality compare. ID runs partID. At WB it reads both operands from shadow and sets
 * "fpsr" in set "V" to 1 when their float values differ, and to 0 when they are equal.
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
 * NEF {@link RegisterSet} {@link RegisterSet}
 */
public class INEF extends Instruction{
	
	public INEF(RegisterSet f1, RegisterSet f2) {
		super(new Parse[] {f1,f2});
	}

	protected INEF(Object[] params){
		super(params);
	}
	
	@Override
	public void execute(String part) {
		if (part == "ID"){
			partID();
		}
		else if (part == "WB"){
			Register fps = AllRegisterSets.get().getRegisterSet("V").getRegister("fpsr");
			Register f1 = (Register)shadow[0];
			Register f2 = (Register)shadow[1];
			// E.g. 2.5 and 3.0 give 1, and 2.5 and 2.5 give 0. A NaN operand makes != true in
			// Java, so fpsr gets 1 even for NaN against NaN.
			fps.set32(f1.getFloat()!=f2.getFloat() ? 1:0);
		}
		
	}

	@Override
	public INEF parse(Parser parser) throws ParserException, MemoryException {
		return new INEF((Object[])super.parse(parser));
	}

}
