/*
 * An instruction that XORs a source register with an immediate value into a destination register:
 * the operand patterns are two register sets and an immediate, parse turns matched parameters into
 * a new instance, and execute runs partID at the ID stage and writes the result at WB.
 */
package zenlalia.instructions;

import zenlalia.ImmediateValue;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.ParseImmediateValue;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

/**
 * Instruction type: <code>Rxi(ET1)*,Rxr(ET2),n(ET3)*</code>
 */
public class IXorI extends Instruction {

	public IXorI(RegisterSet r1, RegisterSet r2, ParseImmediateValue n) {
		super(new Parse[] { r1, r2, n });
	}

	protected IXorI(Object[] params) {
		super(params);
	}

	public void execute(String part) {
		if(part == "ID") {
			partID();
		} else if(part == "WB") {


			Register d = (Register) params[0];
			
			// Both operands come from shadow, the second as an ImmediateValue; e.g. a source of
			// 0xFF with immediate 0x0F writes 0xF0 into d.
			d.set32(((Register) shadow[1]).get32() ^ ((ImmediateValue) shadow[2]).getValue());
		
		}
	}
	
	public IXorI parse(Parser parser) throws ParserException, MemoryException {
		return new IXorI((Object[]) super.parse(parser));
	}

}
