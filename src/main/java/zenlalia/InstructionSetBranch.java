package zenlalia;

import zenlalia.instructions.IBFPF;
import zenlalia.instructions.IBFPT;
import zenlalia.instructions.IBeqz;
import zenlalia.instructions.IBnez;
import zenlalia.instructions.IJ;
import zenlalia.instructions.IJAL;
import zenlalia.instructions.IJALR;
import zenlalia.instructions.IJR;
import zenlalia.instructions.INop;
import zenlalia.instructions.ITrap;

/**
 * Mnozina skokovych instrukci architektury DLX.
 *
 */
public class InstructionSetBranch extends InstructionSet {

    /** 
     * Mnozina skokovych instrukci.
     * 
     * @param labDataSet Adresni navesti pro datovou pamet.
     * @param labTextSet Adresni navesti pro kodovou pamet.
     */
    public InstructionSetBranch(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
        super("DLX Branch");
        Init(r, f, v, labDataSet, labTextSet);
    }

    /** Definice mnoziny skokovych instrukci. */
    private void Init(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
    	// One code-address parser is shared by all branch instructions in this set.
    	ParseCodeAddress pCA = new ParseCodeAddress(labTextSet);

        // Instrukce skoku
        addInstruction(new IBeqz(r, pCA));
        addInstruction(new IBnez(r, pCA));
        addInstruction(new IJ(pCA));
        addInstruction(new IBFPT(pCA));
        addInstruction(new IBFPF(pCA));
        addInstruction(new IJR(r));
        addInstruction(new IJAL(pCA));
        addInstruction(new IJALR(r));
        // NOP and TRAP are included so that this unit can fill a slot and can end a program.
        addInstruction(new INop());
        addInstruction(new ITrap());
    }
}
