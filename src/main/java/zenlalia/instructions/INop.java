/*
 * No-operation instruction. It takes an empty operand list, and its execute ignores every stage
 * name, so running it changes no register or memory state.
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;

/**
 * Instrukce {@link Instruction#type} I<br><br>
 * <b>Formát</b><br>
 * NOP
 */
public class INop extends Instruction {
	public INop(){
		super(new Parse[] {});
	}
	
	protected INop(Object[] params){
		super(params);
	}
	
	@Override
	public void execute(String part){}
	
	@Override
	public INop parse(Parser parser) throws ParserException, MemoryException{
		// super.parse still runs and its result is passed on, even though the operand list is
		// empty.
		return new INop((Object[])super.parse(parser));
	}
	
}
