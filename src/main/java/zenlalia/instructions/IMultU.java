/*
 * Unsigned 32-bit multiply. ID runs partID. At WB both shadow operands are widened to long without
 * sign extension, multiplied, and the low 32 bits are stored in params[0].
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
 * Instrukce {@link Instruction#type} R<br><br>
 * <b>Formát</b><br>
 * MULTU {@link Register} {@link Register} {@link Register}
 */
public class IMultU extends Instruction{
	
	public IMultU(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
		super(new Parse[] {r1,r2,r3});
	}
	
	protected IMultU(Object[] params){
		super(params);
	}

	@Override
	public void execute(String part){
		if (part == "ID"){
			partID();
		}
		else if (part == "WB"){
			// Masking with 0xffffffff reads the int as unsigned; e.g. -1 becomes 4294967295
			// instead of -1.
			long r1 = ((Register)shadow[1]).get32() & 0xffffffffl;
			// * binds tighter than &, so the product is masked. For -1 times 2 that is
			// 0x1FFFFFFFE, masked to 0xFFFFFFFE and stored as int -2. The low 32 bits stay right
			// even when the long product overflows.
			long r2 = ((Register)shadow[2]).get32() & 0xffffffffl;
			((Register)params[0]).set32((int)(r1 * r2 & 0xFFFFFFFFl));
		}
		
	}

	@Override
	public IMultU parse(Parser parser) throws ParserException, MemoryException {
		return new IMultU((Object[])super.parse(parser));
	}
	
}
