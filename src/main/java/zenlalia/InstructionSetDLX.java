/*
 * Builds the full DLX instruction set: the constructor names it and then registers one prototype
 * object per mnemonic, each given its operand parsers in the order the operands appear in source
 * text. InstructionSet.parse later finds a prototype by the identifier read from the text and lets
 * it parse its operands. This table therefore decides which mnemonics the unit accepts and which
 * operand kinds each one takes.
 */
package zenlalia;

import zenlalia.instructions.IAdd;
import zenlalia.instructions.IAddF;
import zenlalia.instructions.IAddI;
import zenlalia.instructions.IAddU;
import zenlalia.instructions.IAddUI;
import zenlalia.instructions.IAnd;
import zenlalia.instructions.IAndI;
import zenlalia.instructions.IBeqz;
import zenlalia.instructions.IBnez;
import zenlalia.instructions.ICvtF2I;
import zenlalia.instructions.ICvtI2F;
import zenlalia.instructions.IEqF;
import zenlalia.instructions.IGEF;
import zenlalia.instructions.IGTF;
import zenlalia.instructions.IJ;
import zenlalia.instructions.ILB;
import zenlalia.instructions.ILBU;
import zenlalia.instructions.ILEF;
import zenlalia.instructions.ILF;
import zenlalia.instructions.ILH;
import zenlalia.instructions.ILHI;
import zenlalia.instructions.ILHU;
import zenlalia.instructions.ILTF;
import zenlalia.instructions.ILW;
import zenlalia.instructions.IMovF;
import zenlalia.instructions.IMovFP2I;
import zenlalia.instructions.IMovI2FP;
import zenlalia.instructions.IMultF;
import zenlalia.instructions.INEF;
import zenlalia.instructions.INop;
import zenlalia.instructions.IOr;
import zenlalia.instructions.IOrI;
import zenlalia.instructions.ISB;
import zenlalia.instructions.ISEq;
import zenlalia.instructions.ISEqI;
import zenlalia.instructions.ISEqU;
import zenlalia.instructions.ISEqUI;
import zenlalia.instructions.ISF;
import zenlalia.instructions.ISGE;
import zenlalia.instructions.ISGEI;
import zenlalia.instructions.ISGEU;
import zenlalia.instructions.ISGEUI;
import zenlalia.instructions.ISGT;
import zenlalia.instructions.ISGTI;
import zenlalia.instructions.ISGTU;
import zenlalia.instructions.ISGTUI;
import zenlalia.instructions.ISH;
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
import zenlalia.instructions.ISW;
import zenlalia.instructions.ISub;
import zenlalia.instructions.ISubF;
import zenlalia.instructions.ISubI;
import zenlalia.instructions.ISubU;
import zenlalia.instructions.ISubUI;
import zenlalia.instructions.ITrap;
import zenlalia.instructions.IXor;
import zenlalia.instructions.IXorI;

/**
 * Mnozina instrukci architektury DLX.
 *
 */
public class InstructionSetDLX extends InstructionSet {

    /** Tato trida definuje danou mnozinu instrukci. 
     * 
     * @param labDataSet Adresni navesti pro datovou pamet.
     * @param labTextSet Adresni navesti pro kodovou pamet.
     */
    public InstructionSetDLX(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
        // The parent constructor creates the empty name map and list that Init fills, so
        // registration can only follow it.
        super("DLX");
        // All registration happens here, so each instance holds the complete table as soon as it
        // is constructed and needs no separate setup call.
        Init(r, f, v, labDataSet, labTextSet);
    }

    /** Inicializace mnoziny instrukci. */
    private void Init(RegisterSet r, RegisterSet f, RegisterSet v, LabelSet labDataSet, LabelSet labTextSet) {
        // One immediate parser is shared by every register-immediate form; it is given the data
        // label set, so label operands it reads resolve against data memory.
        ParseImmediateValue  n16 = new ParseImmediateValue(16, labDataSet);
        // Branch and jump targets go through this parser, which holds the code label set rather
        // than the data one.
        ParseCodeAddress pCA = new ParseCodeAddress(labTextSet);
        // Memory operands pair a base register from r with an offset; DataAddress later adds the
        // register's value to the immediate, e.g. r2 holding 100 with offset 8 gives address 108.
        ParseDataAddress pDA = new ParseDataAddress(r, labDataSet);
        
        // Instrukce pro integery
        addInstruction(new INop()); 					// NOP
        // Each key is the class name without its first letter, lowercased (IAdd becomes "add"),
        // and parse looks the read identifier up in the map as is, so only that lowercase spelling
        // matches.
        addInstruction(new IAdd(r, r, r)); 				// ADD
        // Passing r three times gives three register operands; Instruction.parse reads them in
        // array order and requires a comma between neighbours but not after the last.
        addInstruction(new IAddU(r, r, r)); 			// ADDU
        addInstruction(new IAddI(r, r, n16)); 			// ADDI
        addInstruction(new IAddUI(r, r, n16)); 			// ADDUI
        addInstruction(new ISub(r, r, r)); 				// SUB
        addInstruction(new ISubU(r, r, r)); 			// SUBU
        addInstruction(new ISubI(r, r, n16)); 			// SUBI
        addInstruction(new ISubUI(r, r, n16)); 			// SUBUI
        addInstruction(new IAnd(r, r, r)); 				// AND
        addInstruction(new IAndI(r, r, n16)); 			// ANDI
        
        // Skokove instrukce
		addInstruction(new IBeqz(r, pCA)); 				// BEQZ
		// Conditional branches take the register to test followed by a code address, while J takes
		// the address alone.
		addInstruction(new IBnez(r, pCA)); 				// BNEZ
		addInstruction(new IJ(pCA)); 					// J

        // Presuny dat
 		addInstruction(new ILB(r, pDA)); 				// LB
 		// Loads list the destination register before the memory operand and stores list the memory
 		// operand first, because the parsers are consumed in constructor order; LF and SF use f
 		// instead of r.
 		addInstruction(new ILBU(r, pDA)); 				// LBU
 		addInstruction(new ILH(r, pDA)); 				// LH
 		addInstruction(new ILHU(r, pDA)); 				// LHU
 		addInstruction(new ILW(r, pDA)); 				// LW
 		addInstruction(new ILF(f, pDA)); 				// LF
 		addInstruction(new ISB(pDA, r)); 				// SB
 		addInstruction(new ISH(pDA, r)); 				// SH
 		addInstruction(new ISW(pDA, r)); 				// SW
 		addInstruction(new ISF(pDA, f)); 				// SF
		// Moves name the destination set first: MOVI2FP writes an f register from an r register,
		// and MOVFP2I does the reverse.
		addInstruction(new IMovF(f, f)); 				// MOVF
		addInstruction(new IMovI2FP(f, r)); 			// MOVI2FP
		addInstruction(new IMovFP2I(r, f)); 			// MOVFP2I
		// LHI pairs one destination register with an n16 immediate and has no source register.
		addInstruction(new ILHI(r, n16)); 				// LHI

        // Operace s floaty
 		addInstruction(new IAddF(f, f, f)); 			// ADDF
 		// The float sets build their own ADDF, SUBF and MULTF objects; addInstruction rejects a
 		// repeated name only within one set.
 		addInstruction(new ISubF(f, f, f)); 			// SUBF
 		addInstruction(new IMultF(f, f, f)); 			// MULTF
		addInstruction(new ICvtF2I(r, f)); 				// CVTF2I
		addInstruction(new ICvtI2F(f, r)); 				// CVTI2F
		// Float comparisons take just two f operands and name no destination register in the
		// source text.
		addInstruction(new IEqF(f, f)); 				// EQF
		addInstruction(new INEF(f, f)); 				// NEF
		addInstruction(new ILTF(f, f)); 				// LTF
		addInstruction(new IGTF(f, f)); 				// GTF
		addInstruction(new ILEF(f, f)); 				// LEF
		addInstruction(new IGEF(f, f)); 				// GEF		

		// Instrukce OR
		addInstruction(new IOr(r, r, r)); 				// OR
		// Immediate forms share n16, so they accept the same immediate syntax as ADDI.
		addInstruction(new IOrI(r, r, n16)); 			// ORI

		// Instrukce XOR
		addInstruction(new IXor(r, r, r)); 				// XOR
		// XOR follows the same register and immediate operand shapes as OR above.
		addInstruction(new IXorI(r, r, n16)); 			// XORI
		
		// Posunove instrukce
		addInstruction(new ISLL(r, r, r)); 				// SLL
		// Shifts exist in register and immediate forms, and the immediate shift amount goes
		// through the same n16 parser.
		addInstruction(new ISLLI(r, r, n16)); 			// SLLI
		addInstruction(new ISRL(r, r, r)); 				// SRL
		addInstruction(new ISRLI(r, r, n16)); 			// SRLI
		addInstruction(new ISRA(r, r, r)); 				// SRA
		addInstruction(new ISRAI(r, r, n16)); 			// SRAI
		
		// Porovnavaci instrukce
		addInstruction(new ISEq(r, r, r));		// SEQ
		// The comparison block covers EQ, NE, LT, GT, LE and GE in four groups: signed, signed
		// immediate, unsigned, and unsigned immediate.
		addInstruction(new ISNE(r, r, r)); 				// SNE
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
		
		// List order only matters when addInstructionSet merges this set into another, which
		// copies entries in this order and skips names the target already has.
		addInstruction(new ITrap()); 					// TRAP
    }

}
