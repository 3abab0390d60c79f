package zenlalia;

import zenlalia.instructions.ILB;
import zenlalia.instructions.ILBU;
import zenlalia.instructions.ILF;
import zenlalia.instructions.ILH;
import zenlalia.instructions.ILHU;
import zenlalia.instructions.ILW;
import zenlalia.instructions.INop;
import zenlalia.instructions.ITrap;

/**
 * Mnozina instrukci architektury DLX pro cteni z pameti.
 *
 */
public class InstructionSetLoad extends InstructionSet {

    /** Tato trida definuje danou mnozinu instrukci. 
     * 
     * @param labDataSet Adresni navesti pro datovou pamet.
     * @param labTextSet Adresni navesti pro kodovou pamet.
     */
    public InstructionSetLoad(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
        super("DLX Load");
        Init(r, f, v, labDataSet, labTextSet);
    }

    /** Inicializace mnoziny instrukci. */
    private void Init(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
        // All loads share one offset(register) parser. The offset is a 16-bit number or a data
        // label.
        ParseDataAddress pDA = new ParseDataAddress(r, labDataSet);

        // Cteni z pameti
 		addInstruction(new ILB(r, pDA)); 				// LB
 		// LB sign-extends the byte and LBU zero-extends it, so 0x80 gives -128 and 128. LH and LHU
 		// do the same with 16 bits.
 		addInstruction(new ILBU(r, pDA)); 				// LBU
 		addInstruction(new ILH(r, pDA)); 				// LH
 		addInstruction(new ILHU(r, pDA)); 				// LHU
 		addInstruction(new ILW(r, pDA)); 				// LW
 		// LF fills a float register with the word's bits unchanged.
 		addInstruction(new ILF(f, pDA)); 				// LF

 		addInstruction(new INop()); 					// NOP
		addInstruction(new ITrap()); 					// TRAP
    }

}
