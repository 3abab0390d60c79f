/*
 * Load-high-immediate. ID runs partID, and WB passes the immediate from shadow[1] to setH16 on the
 * destination params[0]. There is no MEM branch.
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
 * Instrukce {@link Instruction#type} I<br><br>
 * <b>Formát</b><br>
 * LHI {@link Register} {@link ImmediateValue}
 */
public class ILHI extends Instruction {
	public ILHI(RegisterSet r1, ParseImmediateValue n){
		super(new Parse[]{r1, n});
	}
	
	/**
	 * parse passes super.parse's result into this constructor.
	 */
	protected ILHI(Object[] params){
		super(params);
	}
	
	@Override
	public void execute(String part){
		if (part == "ID"){
			// WB reads shadow[1], so it depends on this call having run first on the instance.
			partID();
		}	
		else if (part == "WB"){
			((Register)params[0]).setH16(((ImmediateValue)shadow[1]).getValue());
		}
	}
	
	@Override
	public ILHI parse(Parser parser) throws ParserException, MemoryException{
		return new ILHI((Object[])super.parse(parser));
	}
	
}
