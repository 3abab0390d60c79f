/*
 * Adds two registers into a third across pipeline stages: ID snapshots the operands into shadow,
 * and WB writes their 32-bit sum to the live destination.
 */
package zenlalia;

/** 
 * Predek pro RRR - registr registr registr.
 */ 
public class InstructionRRR extends Instruction {

	public InstructionRRR(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
		super(new Parse[] {r1, r2, r3});
	}

	protected InstructionRRR(Object[] params) {
		super(params);
	}
	
	@Override
	public void execute(String part) {
		if ( part == "ID" ) {
			partID();
			return;
		}
		// ID must run first for this instruction, because shadow is only filled by partID.
		if ( part == "WB" ) {
			((Register) params[0]).set32( ((Register) shadow[1]).get32() + ((Register) shadow[2]).get32() );
			return;
		}
	}
	
}
