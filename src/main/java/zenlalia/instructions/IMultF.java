/*
 * Float multiply. ID runs partID, and WB stores the product of the getFloat values of shadow[1]
 * and shadow[2] into params[0] with setFloat; e.g. 1.5 and 4.0 give 6.0.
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
 * MULTF {@link Register} {@link Register} {@link Register}
 */
public class IMultF extends Instruction{
	
	public IMultF(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
		super(new Parse[] {r1,r2,r3});
	}
	
	protected IMultF(Object[] params){
		super(params);
	}

	@Override
	public void execute(String part){
		if (part == "ID"){
			// The operands come from shadow at WB, so this call must run first.
			partID();
		}	
		else if (part == "WB"){
			((Register)params[0]).setFloat(((Register)shadow[1]).getFloat() * ((Register)shadow[2]).getFloat());
		}
		
	}

	@Override
	public IMultF parse(Parser parser) throws ParserException, MemoryException {
		return new IMultF((Object[])super.parse(parser));
	}
	
}
