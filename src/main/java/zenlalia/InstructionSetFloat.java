package zenlalia;

import zenlalia.instructions.IAddF;
import zenlalia.instructions.INop;
import zenlalia.instructions.ISubF;
import zenlalia.instructions.ITrap;

/**
 * Mnozina instrukci architektury DLX pro scitani a odcitani floatu.
 *
 */
public class InstructionSetFloat extends InstructionSet {

    /** Tato trida definuje danou mnozinu instrukci. 
     * 
     * @param labDataSet Adresni navesti pro datovou pamet.
     * @param labTextSet Adresni navesti pro kodovou pamet.
     */
    public InstructionSetFloat(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
        // This set is limited to float add and subtract, plus NOP and TRAP.
        super("DLX Float");
        Init(r, f, v, labDataSet, labTextSet);
    }

    /** Inicializace mnoziny instrukci. */
    private void Init(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
  
        // Operace s floaty
 		addInstruction(new IAddF(f, f, f)); 			// ADDF
 		addInstruction(new ISubF(f, f, f)); 			// SUBF

 		// NOP lets this unit be filled when it has no float work in a given cycle.
 		addInstruction(new INop()); 					// NOP
		addInstruction(new ITrap()); 					// TRAP
    }

}
