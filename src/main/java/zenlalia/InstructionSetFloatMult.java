package zenlalia;

import zenlalia.instructions.IMultF;
import zenlalia.instructions.INop;
import zenlalia.instructions.ITrap;

/**
 * Mnozina instrukci architektury DLX pro nasobeni floatu.
 *
 */
public class InstructionSetFloatMult extends InstructionSet {

    /** Tato trida definuje danou mnozinu instrukci. 
     * 
     * @param labDataSet Adresni navesti pro datovou pamet.
     * @param labTextSet Adresni navesti pro kodovou pamet.
     */
	public InstructionSetFloatMult(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
        // This set is limited to float multiply, plus NOP and TRAP.
        super("DLX Float mult");
        Init(r, f, v, labDataSet, labTextSet);
    }

    /** Inicializace mnoziny instrukci. */
    private void Init(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
  
        // Operace s floaty
 		addInstruction(new IMultF(f, f, f)); 			// MULTF

 		// NOP and TRAP are needed in every unit's set, so each slot can be filled or can end the
 		// program.
 		addInstruction(new INop()); 					// NOP
		addInstruction(new ITrap()); 					// TRAP
		
    }

}
