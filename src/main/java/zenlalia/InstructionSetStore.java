package zenlalia;

import zenlalia.instructions.INop;
import zenlalia.instructions.ISB;
import zenlalia.instructions.ISF;
import zenlalia.instructions.ISH;
import zenlalia.instructions.ISW;
import zenlalia.instructions.ITrap;

/**
 * Mnozina instrukci architektury DLX pro zapis do pameti.
 *
 */
public class InstructionSetStore extends InstructionSet {

    /** Tato trida definuje danou mnozinu instrukci. 
     * 
     * @param labDataSet Adresni navesti pro datovou pamet.
     * @param labTextSet Adresni navesti pro kodovou pamet.
     */
    public InstructionSetStore(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
        super("DLX Store");
        Init(r, f, v, labDataSet, labTextSet);
    }

    /** Inicializace mnoziny instrukci. */
    private void Init(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
        // Stores list the address first and the source register second, the reverse of loads.
        ParseDataAddress pDA = new ParseDataAddress(r, labDataSet);

        // Zapis do pameti
 		addInstruction(new ISB(pDA, r)); 				// SB
 		// SB and SH write only the low 8 or 16 bits of the register: storing 0x1234 with SB leaves
 		// 0x34.
 		addInstruction(new ISH(pDA, r)); 				// SH
 		addInstruction(new ISW(pDA, r)); 				// SW
 		// SF writes the float register's bits as they are.
 		addInstruction(new ISF(pDA, f)); 				// SF

 		addInstruction(new INop()); 					// NOP
		addInstruction(new ITrap()); 					// TRAP
    }

}
