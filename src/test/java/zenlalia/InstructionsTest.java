/*
 * Runs short programs through Sim.run and checks the final registers and memory for each
 * instruction group. Each macro instruction holds five slots ended by ;; and places every
 * instruction in a slot whose pipeline accepts it.
 */
package zenlalia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The instruction groups, each run in the pipelines that take it. Two empty macro instructions
 * after a result give it time to reach WB before the next ID reads it.
 */
class InstructionsTest {

	private static final String WAIT = "nop nop nop nop nop ;;\nnop nop nop nop nop ;;\n";

	@Test
	void integerArithmeticLogicAndLhi() throws Exception {
		Sim.run(".data\n:z .word 0\n:w .word 0\n.text\n"
				+ "addi r1, r0, 12 addi r2, r0, 10 nop nop nop ;;\n" + WAIT
				+ "sub r3, r1, r2 subi r4, r1, 20 nop nop nop ;;\n"
				+ "andi r5, r1, 10 ori r6, r1, 3 nop nop nop ;;\n"
				+ "xori r7, r1, 0xff add r8, r1, r2 nop nop nop ;;\n"
				+ "and r9, r1, r2 or r10, r1, r2 nop nop nop ;;\n"
				+ "xor r11, r1, r2 addui r12, r1, 0xffff nop nop nop ;;\n"
				+ "subu r13, r2, r1 addi r14, r0, w nop nop nop ;;\n"
				+ "lhi r15, 0x1234 addi r0, r0, 5 nop nop nop ;;\n"
				+ "lhi r15, 0x21 nop nop nop nop ;;\n" + Sim.END);
		// With r1 = 12 and r2 = 10: sub gives 2, subi 12 - 20 = -8, andi 12 & 10 = 8, ori 12 | 3 =
		// 15, xori 12 ^ 255 = 243, add 22.
		assertEquals(2, Sim.r(3));
		assertEquals(-8, Sim.r(4));
		assertEquals(8, Sim.r(5));
		assertEquals(15, Sim.r(6));
		assertEquals(243, Sim.r(7));
		assertEquals(22, Sim.r(8));
		assertEquals(8, Sim.r(9));
		assertEquals(14, Sim.r(10));
		assertEquals(6, Sim.r(11));
		// addui adds 0xffff zero-extended: 12 + 65535 = 65547; subu 10 - 12 wraps to -2.
		assertEquals(65547, Sim.r(12));
		assertEquals(-2, Sim.r(13));
		assertEquals(4, Sim.r(14)); // a data label as the immediate
		assertEquals(0x210000, Sim.r(15)); // the second LHI replaces the upper half
		assertEquals(0, Sim.r(0)); // r0 stays 0
	}

	@Test
	void setInstructionsWriteOneOrZero() throws Exception {
		Sim.run(".data\n:a .word 5, 7\n.text\n"
				+ "nop lw r1, a(r0) lw r2, 4(r0) nop nop ;;\n"
				+ "addi r3, r0, -1 addi r6, r0, 9 nop nop nop ;;\n" + WAIT
				+ "slt r5, r1, r2 sgt r6, r1, r2 nop nop nop ;;\n"
				+ "seqi r7, r1, 5 sltu r8, r2, r1 nop nop nop ;;\n"
				+ "slt r9, r3, r1 sltu r10, r3, r1 nop nop nop ;;\n"
				+ "sle r11, r1, r1 sne r12, r1, r2 nop nop nop ;;\n"
				+ "sgeu r13, r3, r1 slti r14, r3, 0 nop nop nop ;;\n"
				+ "sgtui r15, r3, 5 sneui r16, r1, 5 nop nop nop ;;\n" + Sim.END);
		// With r1 = 5, r2 = 7 and r3 = -1: slt 5 < 7 gives 1, sgt 0, seqi 5 == 5 gives 1, sltu 7 <
		// 5 gives 0.
		assertEquals(1, Sim.r(5));
		assertEquals(0, Sim.r(6));
		assertEquals(1, Sim.r(7));
		assertEquals(0, Sim.r(8));
		assertEquals(1, Sim.r(9)); // -1 < 5 signed
		assertEquals(0, Sim.r(10)); // 0xffffffff > 5 unsigned
		assertEquals(1, Sim.r(11));
		assertEquals(1, Sim.r(12));
		// sgeu sees r3 as 0xffffffff, which is at least 5; sgtui holds for the same reason; sneui
		// 5 != 5 fails.
		assertEquals(1, Sim.r(13));
		assertEquals(1, Sim.r(14));
		assertEquals(1, Sim.r(15));
		assertEquals(0, Sim.r(16));
	}

	@Test
	void shiftsLogicalAndArithmetic() throws Exception {
		Sim.run(".data\n.text\naddi r1, r0, -16 addi r2, r0, 2 nop nop nop ;;\n" + WAIT
				+ "slli r3, r1, 2 srli r4, r1, 28 nop nop nop ;;\n"
				+ "srai r5, r1, 2 sll r6, r2, r2 nop nop nop ;;\n"
				+ "srl r7, r1, r2 sra r8, r1, r2 nop nop nop ;;\n" + Sim.END);
		// r1 = -16 is 0xfffffff0: slli gives -64, srli by 28 leaves 0xf = 15, srai by 2 keeps the
		// sign at -4, and sll 2 << 2 is 8.
		assertEquals(-64, Sim.r(3));
		assertEquals(15, Sim.r(4));
		assertEquals(-4, Sim.r(5));
		assertEquals(8, Sim.r(6));
		assertEquals(0x3ffffffc, Sim.r(7));
		assertEquals(-4, Sim.r(8));
	}

	@Test
	void loadsExtendAndStoresWriteLowBits() throws Exception {
		Sim.run(".data\n:x .word 0x80ff7f01\n.space 12\n.text\n"
				+ "nop lb r1, x(r0) lbu r2, x(r0) nop nop ;;\n"
				+ "nop lh r3, x(r0) lhu r4, x(r0) nop nop ;;\n"
				+ "addi r6, r0, 0x1234 lw r5, x(r0) lb r7, 1(r0) nop nop ;;\n"
				+ "nop nop lf f1, x(r0) nop nop ;;\n" + WAIT
				+ "nop nop sb 4(r0), r6 nop nop ;;\n"
				+ "nop nop sh 6(r0), r6 nop nop ;;\n"
				+ "nop nop sw 8(r0), r6 nop nop ;;\n"
				+ "nop nop sf 12(r0), f1 nop nop ;;\n" + Sim.END);
		// x holds bytes 80 ff 7f 01 from address 0. lb sign-extends 0x80 to -128, lbu keeps 0x80,
		// lh extends 0x80ff to 0xffff80ff, and lb at 1 reads 0xff as -1. Two loads in one macro
		// instruction read the same bytes, which CREW mode allows.
		assertEquals(-128, Sim.r(1));
		assertEquals(0x80, Sim.r(2));
		assertEquals(0xffff80ff, Sim.r(3));
		assertEquals(0x80ff, Sim.r(4));
		assertEquals(0x80ff7f01, Sim.r(5));
		assertEquals(-1, Sim.r(7));
		Memory m = Memory.get();
		// sb keeps the low byte 0x34 of 0x1234, sh and sw write the value at 6 and 8, and sf
		// stores f1's bits unchanged.
		assertEquals(0x34, m.getU(4, 1));
		assertEquals(0x1234, m.getU(6, 2));
		assertEquals(0x1234, m.getU(8, 4));
		assertEquals(0x80ff7f01, m.getU(12, 4));
	}

	@Test
	void floatAddSubtractMultiply() throws Exception {
		Sim.run(".data\n:a .float 1.5, 2.25\n.text\n"
				+ "nop lf f1, a(r0) lf f2, 4(r0) nop nop ;;\n" + WAIT
				+ "nop nop nop addf f3, f1, f2 multf f5, f1, f2 ;;\n"
				+ "nop nop nop nop subf f4, f1, f2 ;;\n" + Sim.END);
		// 1.5 + 2.25 = 3.75, 1.5 - 2.25 = -0.75 and 1.5 * 2.25 = 3.375.
		assertEquals(3.75f, Sim.f(3));
		assertEquals(-0.75f, Sim.f(4));
		assertEquals(3.375f, Sim.f(5));
	}

	@Test
	void floatComparisonsDriveBfptAndBfpf() throws Exception {
		// Each branch is followed by an all-nop macro instruction and then a guarded addi; a taken
		// branch skips that addi, so the registers left at 0 show which branches were taken.
		Sim.run(".data\n:a .float 1.5, 2.25\n.text\n"
				+ "nop lf f1, a(r0) lf f2, 4(r0) nop nop ;;\n" + WAIT
				+ "nop ltf f1, f2 nop nop nop ;;\n" + WAIT
				+ "bfpt yes nop nop nop nop ;;\n"
				+ "nop nop nop nop nop ;;\n"
				+ "addi r1, r0, 1 nop nop nop nop ;;\n" // skipped: 1.5 < 2.25
				+ ":yes\nnop gef f1, f2 nop nop nop ;;\n" + WAIT
				+ "bfpt bad nop nop nop nop ;;\n"
				+ "nop nop nop nop nop ;;\n"
				+ "addi r4, r0, 1 nop nop nop nop ;;\n" // runs: the flag is false
				+ "bfpf fall nop nop nop nop ;;\n"
				+ "nop nop nop nop nop ;;\n"
				+ "addi r2, r0, 1 nop nop nop nop ;;\n" // skipped
				+ ":fall\n" + Sim.END
				+ ":bad\naddi r3, r0, 1 nop nop nop nop ;;\n" + Sim.END);
		// r1 and r2 stay 0 because their lines were skipped, r3 because bfpt bad was not taken,
		// and r4 is 1 because gef left the flag false.
		assertEquals(0, Sim.r(1));
		assertEquals(0, Sim.r(2));
		assertEquals(0, Sim.r(3));
		assertEquals(1, Sim.r(4));
	}

	@Test
	void movesAndConversions() throws Exception {
		Sim.run(".data\n:g .float -2.75\n.text\n"
				+ "addi r1, r0, 5 nop lf f4, g(r0) nop nop ;;\n" + WAIT
				+ "movi2fp f1, r1 cvti2f f3, r1 nop nop nop ;;\n" + WAIT
				+ "movfp2i r9, f1 movf f2, f1 nop nop nop ;;\n"
				+ "cvtf2i r10, f4 nop nop nop nop ;;\n" + Sim.END);
		assertEquals(5, Sim.fBits(1)); // the bits, not 5.0
		// movfp2i and movf carry the same bit pattern 5 onward, while cvti2f turns 5 into 5.0 and
		// cvtf2i truncates -2.75 to -2.
		assertEquals(5, Sim.r(9));
		assertEquals(5, Sim.fBits(2));
		assertEquals(5.0f, Sim.f(3));
		assertEquals(-2, Sim.r(10));
	}

	@Test
	void multAndMultu() throws Exception {
		Sim.run(".data\n.text\naddi r1, r0, -3 addi r2, r0, 7 nop nop nop ;;\n"
				+ "lhi r5, 1 nop nop nop nop ;;\n" + WAIT
				+ "nop nop nop nop mult r3, r1, r2 ;;\n"
				+ "nop nop nop nop multu r4, r1, r2 ;;\n"
				+ "nop nop nop nop multu r6, r5, r2 ;;\n" + Sim.END);
		// Both mult and multu give -21 in the low 32 bits; lhi r5, 1 makes r5 = 0x10000, so multu
		// r6 gives 0x70000.
		assertEquals(-21, Sim.r(3));
		assertEquals(-21, Sim.r(4)); // the low 32 bits of 0xfffffffd * 7
		assertEquals(0x70000, Sim.r(6));
	}

	@Test
	void jalLinksJrReturnsAndJJumps() throws Exception {
		Sim.run(".data\n.text\n"
				+ "jal sub nop nop nop nop ;;\n"
				+ "nop nop nop nop nop ;;\n" // after JAL, and where JR returns to
				+ "j done nop nop nop nop ;;\n"
				+ "nop nop nop nop nop ;;\n"
				+ "addi r3, r0, 3 nop nop nop nop ;;\n" // skipped by J
				+ ":sub\naddi r1, r0, 1 nop nop nop nop ;;\n"
				+ "jr r31 nop nop nop nop ;;\n"
				+ "addi r2, r0, 2 nop nop nop nop ;;\n" // after JR, still runs
				+ "addi r4, r0, 4 nop nop nop nop ;;\n" // skipped by JR
				+ ":done\n" + Sim.END);
		// jal at index 0 stores 1 in r31, the next macro instruction, where jr returns. The path
		// runs 0, 1, then sub's addi at 5, jr at 6, and addi r2 at 7, which still runs; 8 is
		// skipped. It then goes back to 1, and j done at 2 skips the addi at 4.
		assertEquals(1, Sim.r(31));
		assertEquals(1, Sim.r(1));
		assertEquals(2, Sim.r(2));
		assertEquals(0, Sim.r(3));
		assertEquals(0, Sim.r(4));
	}
}
