/*
 * Compiles small programs through Sim.compile and checks the data bytes placed in Memory, the
 * addresses the data and text labels receive, the per-line gutter marks, and the line and column
 * carried by ParserException.
 */
package zenlalia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * Run > Compilation: the data section in memory, the labels, the gutter marks and the errors.
 */
class CompilationTest {

	@Test
	void dataDirectivesFillMemoryAndLabelsGetAddresses() throws Exception {
		// Layout: the two words fill bytes 0-7, the half-word 8-9, the three bytes 10-12, .space 2
		// takes 13-14, and .align 4 moves the float from 15 up to 16.
		Sim.compile("""
				.data
				:w .word 0x12345678, -2
				:h .hword 0xabcd
				:b .byte 255, -1, 7
				.space 2
				.align 4
				:f .float 1.5
				.text
				nop nop nop nop nop ;;
				:second
				trap nop nop nop nop ;;
				""");
		Memory m = Memory.get();
		assertEquals(0x12, m.getU8(0)); // big-endian
		assertEquals(0x12345678, m.get32(0));
		assertEquals(-2, m.get32(4));
		assertEquals(0xabcd, m.getU16(8));
		assertEquals(255, m.getU8(10));
		assertEquals(-1, m.getS8(11));
		assertEquals(7, m.getU8(12));
		assertEquals(Float.floatToIntBits(1.5f), m.get32(16));

		LabelSet data = VliwDlx.get().getLabelDataSet();
		assertEquals(0, data.getLabel("w").getAddress());
		assertEquals(8, data.getLabel("h").getAddress());
		assertEquals(10, data.getLabel("b").getAddress());
		assertEquals(16, data.getLabel("f").getAddress());
		// Text labels count macro instructions, not bytes: second labels the second one, index 1.
		assertEquals(1, VliwDlx.get().getLabelTextSet().getLabel("second").getAddress());

		// The gutter shows the first address of each data line; .align and .text lines have none.
		int[] marks = {-1, 0, 8, 10, 13, -1, 16, -1};
		// Mark index i is source line i counted from 0, starting at the .data line; -1 means the
		// line placed no data.
		for (int line = 0; line < marks.length; line++) {
			assertEquals(marks[line], m.getMarkAddress(line), "line " + line);
		}
	}

	@Test
	void errorsReportLineAndColumn() {
		assertError(3, 8, "nop foo r1, r2, r3 nop nop nop ;;\n"); // unknown instruction
		assertError(3, 3, "lw r1, 0(r0) nop nop nop nop ;;\n"); // slot 1 has no loads
		assertError(5, 2, ":a\nnop nop nop nop nop ;;\n:a\nnop nop nop nop nop ;;\n"); // label twice
		assertError(3, 3, "j nowhere nop nop nop nop ;;\n"); // label never defined
		assertError(3, 23, "nop addi r1, r0, 70000 nop nop nop ;;\n"); // over 16 bits
		assertError(4, 1, "nop nop nop nop nop\nnop nop nop nop nop ;;\n"); // missing ;;
	}

	@Test
	void parseTreeCountsTheLineBreakAfterANameOnce() {
		ParseTree tree = new ParseTree();
		tree.addName("nop", "N");
		Parser parser = new Parser("nop\nx");
		assertEquals("N", tree.parse(parser));
		parser.skipChar();
		assertEquals(1, parser.getLinePosition());
	}

	private static void assertError(int line, int column, String text) {
		// The two prepended lines put the first tested line at 3, so error lines count from 1; the
		// program text serves as the failure message.
		ParserException ex = assertThrows(ParserException.class, () -> Sim.compile(".data\n.text\n" + text));
		assertEquals(line + ":" + column, ex.getY() + ":" + ex.getX(), text);
	}
}
