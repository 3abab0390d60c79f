/*
 * Signed integer multiply. ID runs partID, and WB writes the product of the 32-bit values in
 * shadow[1] and shadow[2] into the destination params[0]. Java int multiplication wraps, so only
 * the low 32 bits survive; e.g. 65536 * 65536 stores 0.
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
 * Instrukce {@link Instruction#type} I<br><br>
 * <b>Formát</b><br>
 * MULT {@link Register} {@link Register} {@link Register}
 */
public class IMult extends Instruction{
	
	public IMult(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
		super(new Parse[] {r1,r2,r3});
	}
	
	protected IMult(Object[] params){
		super(params);
	}

	@Override
	public void execute(String part){
		if (part == "ID"){
			// WB reads shadow[1] and shadow[2], so it depends on this call.
			partID();
		}	
		else if (part == "WB"){
			((Register)params[0]).set32(((Register)shadow[1]).get32() * ((Register)shadow[2]).get32());
		}
		
	}

	@Override
	public IMult parse(Parser parser) throws ParserException, MemoryException {
		return new IMult((Object[])super.parse(parser));
	}
	
}
