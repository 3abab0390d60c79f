package zenlalia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * Go, Stop and restart, the CREW memory and the NOP statistics.
 */
class RunTest {

	/** The README's example program. */
	static final String EXAMPLE = """
			.data
			:n .word 4
			:b .byte 255, 3
			.align 4
			:fa .float 1.5, 2.25
			.text
			nop lw r1, n(r0) lf f1, fa(r0) nop nop ;;
			nop lb r7, b(r0) lf f2, 12(r0) nop nop ;;
			nop addi r2, r0, 0 lbu r6, b(r0) nop nop ;;
			nop nop nop nop nop ;;
			:loop
			nop add r2, r2, r1 nop addf f3, f1, f2 nop ;;
			nop subi r1, r1, 1 nop nop multf f0, f1, f2 ;;
			nop nop nop nop nop ;;
			nop nop nop nop nop ;;
			bnez r1, loop nop nop nop nop ;;
			nop nop nop nop nop ;;
			trap nop nop nop nop ;;
			""";

	@Test
	void loopRunsToTrapAndRestarts() throws Exception {
		Sim.run(EXAMPLE);
		// The loop adds r1 = 4, 3, 2, 1 into r2, so r2 = 4 + 3 + 2 + 1 = 10.
		assertEquals(10, Sim.r(2));
		// lb sign-extends byte 255 to -1, while lbu below keeps it as 255.
		assertEquals(-1, Sim.r(7));
		assertEquals(255, Sim.r(6));
		// .align 4 puts fa at 8, so 12(r0) is its second float; f3 = 1.5 + 2.25 = 3.75 and f0 =
		// 1.5 * 2.25 = 3.375.
		assertEquals(3.75f, Sim.f(3));
		assertEquals(3.375f, Sim.f(0));
		int cycles = VliwDlx.get().core().getCountCycle();
		// Once TRAP has ended the run, a further step returns false and adds no cycle.
		assertFalse(VliwDlx.get().executeStep());
		assertEquals(cycles, VliwDlx.get().core().getCountCycle());

		// Run > Stop and restart, then Registers > Reset Registers: from pc 0 again, same result.
		VliwDlx.get().reset();
		assertEquals(0, AllRegisterSets.get().getRegisterSet("V").getRegister("pc").get32());
		AllRegisterSets.get().resetAllRegisters();
		while (VliwDlx.get().executeStep()) {
		}
		assertEquals(10, Sim.r(2));
		// The rerun from pc 0 must take exactly as many cycles as the first run.
		assertEquals(cycles, VliwDlx.get().core().getCountCycle());
	}

	@Test
	void memoryAccessOutsideOrInConflictThrows() throws Exception {
		assertThrows(MemoryException.class, () -> Sim.run(".data\n.text\nnop lb r1, -1(r0) nop nop nop ;;\n" + Sim.END));
		assertThrows(MemoryException.class, () -> Sim.run(".data\n.text\nnop nop sw 0xfffe(r0), r1 nop nop ;;\n" + Sim.END));

		// CREW: a load and a store of one byte in the same cycle conflict, two loads do not.
		String data = ".data\n:x .word 42\n.text\n";
		// Reading and writing the same word in one macro instruction conflicts.
		assertThrows(MemoryException.class, () -> Sim.run(data + "nop lw r1, x(r0) sw x(r0), r2 nop nop ;;\n" + Sim.END));
		Sim.run(data + "nop lw r1, x(r0) lw r3, x(r0) nop nop ;;\n" + Sim.END);
		assertEquals(42, Sim.r(1));
		assertEquals(42, Sim.r(3));
	}

	@Test
	void nopStatisticsCountNopsThatReachWriteBack() throws Exception {
		// Its columns hold 5, 6, 7, 7, 7 NOPs; the ones not counted are still in the deeper
		// pipelines when TRAP reaches WB.
		Sim.run(".data\n.text\nnop addi r1, r0, 1 nop nop nop ;;\nadd r2, r0, r0 nop nop nop nop ;;\n" + Sim.END);
		// TRAP ends the run when it reaches WB of pipeline 1, before the deeper pipelines finish.
		assertArrayEquals(new int[] {5, 5, 6, 5, 4}, VliwDlx.get().core().getNopStatistics());
	}
}
