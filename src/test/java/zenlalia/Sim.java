package zenlalia;

/**
 * Test helper: compiles and runs a source the way MainPanel.compilation() and Go do.
 */
final class Sim {

	/** Four empty macro instructions and TRAP, so that every pipeline finishes before the end. */
	static final String END = "nop nop nop nop nop ;;\n".repeat(4) + "trap nop nop nop nop ;;\n";

	private Sim() {
	}

	/** Compiles the source as Run > Compilation does. */
	static Code compile(String source) throws ParserException, MemoryException {
		Parser parser = new Parser(source);
		VliwDlx.get().init();
		Memory.get().ResetMarks();
		// The same parser feeds both passes, so .data has to be consumed before VliwDlx reads
		// .text.
		new ParseMemory(Memory.get(), VliwDlx.get().getLabelDataSet()).parse(parser);
		return VliwDlx.get().parse(parser);
	}

	/** Clears the registers, compiles the source and steps until executeStep() returns false. */
	static void run(String source) throws ParserException, MemoryException {
		// The register sets are shared singletons, so values left by an earlier run would
		// otherwise carry over.
		AllRegisterSets.get().resetAllRegisters();
		compile(source);
		// The empty body is intended; executeStep() does all the work.
		while (VliwDlx.get().executeStep()) {
		}
	}

	/** Value of register rN. */
	static int r(int n) {
		return AllRegisterSets.get().getRegisterSet("R").getRegister("r" + n).get32();
	}

	/** Value of register fN as a float. */
	static float f(int n) {
		return AllRegisterSets.get().getRegisterSet("F").getRegister("f" + n).getFloat();
	}

	/** Bits of register fN. */
	static int fBits(int n) {
		return AllRegisterSets.get().getRegisterSet("F").getRegister("f" + n).get32();
	}
}
