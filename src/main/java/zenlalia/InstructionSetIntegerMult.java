package zenlalia;

import zenlalia.instructions.IMult;
import zenlalia.instructions.IMultU;
import zenlalia.instructions.INop;
import zenlalia.instructions.ITrap;

/**
 * Mnozina instrukci architektury DLX pro celociselne nasobeni.
 *
 */
public class InstructionSetIntegerMult extends InstructionSet {

    /** Tato trida definuje danou mnozinu instrukci. 
     * 
     * @param labDataSet Adresni navesti pro datovou pamet.
     * @param labTextSet Adresni navesti pro kodovou pamet.
     */
    public InstructionSetIntegerMult(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
        super("DLX Integer mult");
        Init(r, f, v, labDataSet, labTextSet);
    }

    /** Inicializace mnoziny instrukci. */
    private void Init(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
  
        // Nasobeni integeru
 		addInstruction(new IMult(r, r, r)); 			// MULT
 		// MULTU keeps only the low 32 bits of the product, so -3 times 7 gives -21 here, just as
 		// MULT does.
 		addInstruction(new IMultU(r, r, r)); 			// MULTU

 		// Every set has NOP and TRAP, so a slot with no multiplication can still be filled.
 		addInstruction(new INop()); 					// NOP
		addInstruction(new ITrap()); 					// TRAP
    }

}
