/*
 * Word load. ID runs partID. MEM reads 32 bits with get32 at the address in shadow[1] into
 * shadow[0], and WB copies shadow[0]'s value into the destination params[0] with
 * setValue/getValue. The real register changes only at WB.
 */
package zenlalia.instructions;

import zenlalia.DataAddress;
import zenlalia.Instruction;
import zenlalia.Memory;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.ParseDataAddress;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

/**
 * Instrukce {@link Instruction#type} I<br><br>
 * <b>Formát</b><br>
 * LW {@link Register} int[{@link Register}]
 * @see zenlalia.ParseDataAddress#ParseDataAddress(int,Register,boolean,boolean)
 */
public class ILW extends Instruction {
	public ILW(RegisterSet r1, ParseDataAddress pda){
		super(new Parse[]{r1, pda});
	}
	
	protected ILW(Object[] params){
		super(params);
	}
	
	@Override
	public void execute(String part) throws MemoryException {
		if (part == "ID"){
			// The later branches cast shadow entries, so they rely on this call.
			partID();
		}
		else if (part == "MEM"){
			DataAddress da = (DataAddress)shadow[1];
			Register r = (Register)shadow[0];
			int adresa = da.getValue();
			// A MemoryException from get32 leaves execute before shadow[0] is written.
			r.set32(Memory.get().get32(adresa));
		}	
		else if (part == "WB"){
			((Register)params[0]).setValue(((Register)shadow[0]).getValue());
		}
	}
	
	@Override
	public ILW parse(Parser parser) throws ParserException, MemoryException{
		return new ILW((Object[])super.parse(parser));
	}
	
}
