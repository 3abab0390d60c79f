/*
 * An instruction that XORs two registers into a third: the public constructor lists three
 * register-set operand patterns, parse builds an instance from the matched parameters, and execute
 * acts on the stage name it is given, running partID at ID and writing the result at WB.
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

/**
 * Instruction type: <code>Rxr(ET1)*,Rxr(ET2)*,Rxr(ET3)*</code>
 * 
 */


public class IXor extends Instruction {

	public IXor(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
		super(new Parse[] { r1, r2, r3 });
	}
	
	protected IXor(Object[] params) {
		super(params);
	}

	public void execute(String part) {
		if(part == "ID") {
			partID();
		} else if(part == "WB") {
			Register d = (Register) params[0];
			// The destination register is taken from params, while both sources are read from
			// shadow; e.g. 0b1100 ^ 0b1010 writes 0b0110.
			d.set32(((Register) shadow[1]).get32() ^ ((Register) shadow[2]).get32());
		}
	}

	public IXor parse(Parser parser) throws ParserException, MemoryException {
		return new IXor((Object[]) super.parse(parser));
	}
}
