/*
 * Register move for the MOVF mnemonic. ID runs partID. WB copies the 32-bit contents of the second
 * operand into the first, reading both from params rather than shadow.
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
 * MOVF {@link Register} {@link Register}
 */
public class IMovF extends Instruction{
	
	public IMovF(RegisterSet f1, RegisterSet r1) {
		super(new Parse[] {f1,r1});
	}
	
	protected IMovF(Object[] params){
		super(params);
	}

	@Override
	public void execute(String part) throws MemoryException {
		if (part == "ID"){
			partID();
		}
		else if (part == "WB"){
			Register f = (Register)params[0];
			Register r = (Register)params[1];
			// The destination receives the same int that get32 returned, with no float conversion
			// in this code. The source is read at WB time.
			f.set32(r.get32());
		}
		
	}

	@Override
	public IMovF parse(Parser parser) throws ParserException, MemoryException {
		return new IMovF((Object[])super.parse(parser));
	}
	
}
