/*
 * Registers the DLX integer arithmetic, logic, shift, set-on-compare and LHI instructions,
 * together with the float moves, conversions and comparisons, under one named set. Each
 * instruction object gets the operand parsers it reads, in the order the operands are written: r
 * parses integer registers, f parses float registers, and one shared 16-bit immediate parser also
 * accepts data labels. The constructor runs Init once, so the set is complete as soon as it
 * exists.
 */
package zenlalia;

import zenlalia.instructions.IAdd;
import zenlalia.instructions.IAddI;
import zenlalia.instructions.IAddU;
import zenlalia.instructions.IAddUI;
import zenlalia.instructions.IAnd;
import zenlalia.instructions.IAndI;
import zenlalia.instructions.ICvtF2I;
import zenlalia.instructions.ICvtI2F;
import zenlalia.instructions.IEqF;
import zenlalia.instructions.IGEF;
import zenlalia.instructions.IGTF;
import zenlalia.instructions.ILEF;
import zenlalia.instructions.ILHI;
import zenlalia.instructions.ILTF;
import zenlalia.instructions.IMovF;
import zenlalia.instructions.IMovFP2I;
import zenlalia.instructions.IMovI2FP;
import zenlalia.instructions.INEF;
import zenlalia.instructions.INop;
import zenlalia.instructions.IOr;
import zenlalia.instructions.IOrI;
import zenlalia.instructions.ISEq;
import zenlalia.instructions.ISEqI;
import zenlalia.instructions.ISEqU;
import zenlalia.instructions.ISEqUI;
import zenlalia.instructions.ISGE;
import zenlalia.instructions.ISGEI;
import zenlalia.instructions.ISGEU;
import zenlalia.instructions.ISGEUI;
import zenlalia.instructions.ISGT;
import zenlalia.instructions.ISGTI;
import zenlalia.instructions.ISGTU;
import zenlalia.instructions.ISGTUI;
import zenlalia.instructions.ISLE;
import zenlalia.instructions.ISLEI;
import zenlalia.instructions.ISLEU;
import zenlalia.instructions.ISLEUI;
import zenlalia.instructions.ISLL;
import zenlalia.instructions.ISLLI;
import zenlalia.instructions.ISLT;
import zenlalia.instructions.ISLTI;
import zenlalia.instructions.ISLTU;
import zenlalia.instructions.ISLTUI;
import zenlalia.instructions.ISNE;
import zenlalia.instructions.ISNEI;
import zenlalia.instructions.ISNEU;
import zenlalia.instructions.ISNEUI;
import zenlalia.instructions.ISRA;
import zenlalia.instructions.ISRAI;
import zenlalia.instructions.ISRL;
import zenlalia.instructions.ISRLI;
import zenlalia.instructions.ISub;
import zenlalia.instructions.ISubI;
import zenlalia.instructions.ISubU;
import zenlalia.instructions.ISubUI;
import zenlalia.instructions.ITrap;
import zenlalia.instructions.IXor;
import zenlalia.instructions.IXorI;

/**
 * Mnozina celociselnych instrukci architektury DLX.
 *
 */
public class InstructionSetInteger extends InstructionSet {

    /** Tato trida definuje danou mnozinu instrukci. 
     * 
     * @param labDataSet Adresni navesti pro datovou pamet.
     * @param labTextSet Adresni navesti pro kodovou pamet.
     */
    public InstructionSetInteger(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
        super("DLX Integer");
        Init(r, f, v, labDataSet, labTextSet);
    }

    /** Inicializace mnoziny instrukci. */
    private void Init(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
        // One parser serves every immediate operand below. It takes a signed decimal or 0x
        // hexadecimal number that must fit 16 bits, or a data label name, whose address becomes
        // the value. For example, addi r14, r0, w yields 4 when w sits at byte 4, and 70000 is
        // rejected as too wide.
        ParseImmediateValue n16 = new ParseImmediateValue(16, labDataSet);

        // Instrukce pro integery
        addInstruction(new IAdd(r, r, r)); 				// ADD
        addInstruction(new IAddU(r, r, r)); 			// ADDU
        // The r, r, n16 arguments follow the written operands, destination first: addi r1, r0, 12
        // puts 12 in r1.
        addInstruction(new IAddI(r, r, n16)); 			// ADDI
        // The immediate is not sign-extended here: addui r12, r1, 0xffff with r1 = 12 gives 65547,
        // not 11.
        addInstruction(new IAddUI(r, r, n16)); 			// ADDUI
        addInstruction(new ISub(r, r, r)); 				// SUB
        // Unsigned subtraction still wraps to a 32-bit result: subu with 10 and 12 leaves -2.
        addInstruction(new ISubU(r, r, r)); 			// SUBU
        addInstruction(new ISubI(r, r, n16)); 			// SUBI
        addInstruction(new ISubUI(r, r, n16)); 			// SUBUI
        addInstruction(new IAnd(r, r, r)); 				// AND
        addInstruction(new IAndI(r, r, n16)); 			// ANDI
		addInstruction(new IOr(r, r, r)); 				// OR
		addInstruction(new IOrI(r, r, n16)); 			// ORI
		addInstruction(new IXor(r, r, r)); 				// XOR
		addInstruction(new IXorI(r, r, n16)); 			// XORI

		// Posunove instrukce
		addInstruction(new ISLL(r, r, r)); 				// SLL
		addInstruction(new ISLLI(r, r, n16)); 			// SLLI
		addInstruction(new ISRL(r, r, r)); 				// SRL
		// A logical right shift fills with zeros: -16 shifted right by 28 gives 15.
		addInstruction(new ISRLI(r, r, n16)); 			// SRLI
		addInstruction(new ISRA(r, r, r)); 				// SRA
		addInstruction(new ISRAI(r, r, n16)); 			// SRAI

		// Porovnavaci instrukce
		addInstruction(new ISEq(r, r, r));				// SEQ
		addInstruction(new ISNE(r, r, r)); 				// SNE
		// Set instructions write 1 or 0 into the destination; this one compares signed, so -1 < 5
		// sets 1.
		addInstruction(new ISLT(r, r, r)); 				// SLT
		addInstruction(new ISGT(r, r, r)); 				// SGT
		addInstruction(new ISLE(r, r, r)); 				// SLE
		addInstruction(new ISGE(r, r, r)); 				// SGE
		addInstruction(new ISEqI(r, r, n16)); 			// SEQI
		addInstruction(new ISNEI(r, r, n16)); 			// SNEI
		addInstruction(new ISLTI(r, r, n16)); 			// SLTI
		addInstruction(new ISGTI(r, r, n16)); 			// SGTI
		addInstruction(new ISLEI(r, r, n16)); 			// SLEI
		addInstruction(new ISGEI(r, r, n16)); 			// SGEI
		addInstruction(new ISEqU(r, r, r)); 			// SEQU
		addInstruction(new ISNEU(r, r, r)); 			// SNEU
		// The U forms compare unsigned, so -1 counts as 0xffffffff and -1 < 5 sets 0.
		addInstruction(new ISLTU(r, r, r)); 			// SLTU
		addInstruction(new ISGTU(r, r, r)); 			// SGTU
		addInstruction(new ISLEU(r, r, r)); 			// SLEU
		addInstruction(new ISGEU(r, r, r)); 			// SGEU
		addInstruction(new ISEqUI(r, r, n16)); 			// SEQUI
		addInstruction(new ISNEUI(r, r, n16)); 			// SNEUI
		addInstruction(new ISLTUI(r, r, n16)); 			// SLTUI
		addInstruction(new ISGTUI(r, r, n16)); 			// SGTUI
		addInstruction(new ISLEUI(r, r, n16)); 			// SLEUI
		addInstruction(new ISGEUI(r, r, n16)); 			// SGEUI

		// LHI takes one register and one immediate and puts the immediate in the upper 16 bits
		// with the lower ones cleared, so lhi r15, 0x21 gives 0x210000.
		addInstruction(new ILHI(r, n16)); 				// LHI

		// Presuny, prevody a porovnani floatu (jen ve stupnich ID a WB)
		addInstruction(new IMovF(f, f)); 				// MOVF
		// The destination comes first, so f precedes r here; movi2fp f1, r1 copies bits, leaving
		// f1 holding the pattern 5, not 5.0.
		addInstruction(new IMovI2FP(f, r)); 			// MOVI2FP
		addInstruction(new IMovFP2I(r, f)); 			// MOVFP2I
		// Converts the value rather than the bits, dropping the fraction: -2.75 becomes -2.
		addInstruction(new ICvtF2I(r, f)); 				// CVTF2I
		addInstruction(new ICvtI2F(f, r)); 				// CVTI2F
		// The float comparisons take two float sources and no destination; their outcome is the
		// flag that BFPT and BFPF test.
		addInstruction(new IEqF(f, f)); 				// EQF
		addInstruction(new INEF(f, f)); 				// NEF
		addInstruction(new ILTF(f, f)); 				// LTF
		addInstruction(new IGTF(f, f)); 				// GTF
		addInstruction(new ILEF(f, f)); 				// LEF
		addInstruction(new IGEF(f, f)); 				// GEF

 		// NOP and TRAP are also registered in the multiply, load and store sets, so both parse in
 		// each of these groups.
 		addInstruction(new INop()); 					// NOP
		addInstruction(new ITrap()); 					// TRAP
    }

}
