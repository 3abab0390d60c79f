package zenlalia;

/**
 * Makroinstrukce: jeden radek kodu, jedna instrukce pro kazdou pipeline.
 */
public class MacroInstruction {
	/** Instrukce podle pipeline. */
	private Instruction[] instructions;
	/** Poradi makroinstrukce v kodu. */
	private int codeOrder;
	/** Prvni radek makroinstrukce ve zdrojovem textu (od 0). */
	private int lineBegin;

	/**
	 * Vytvori makroinstrukci.
	 * @param instructions Pole instrukci, jedna pro kazdou pipeline.
	 */
	public MacroInstruction(Instruction[] instructions) {
		// The array is kept as given. Its index is the pipeline number, so it needs one entry per
		// pipeline that is read.
		this.instructions = instructions;
	}

	/**
	 * Instrukce pro danou pipeline.
	 * @param pipeline Cislo pipeline (od 0).
	 * @return Instrukce.
	 */
	public Instruction getInstruction(int pipeline) {
		return instructions[pipeline];
	}

	/**
	 * Nastavi poradi makroinstrukce v kodu.
	 * @param codeOrder Poradi.
	 */
	public void setCodeOrder(int codeOrder) {
		// Code labels count macro instructions in the same way: a label after the first macro
		// instruction gets address 1.
		this.codeOrder = codeOrder;
	}

	/**
	 * Poradi makroinstrukce v kodu.
	 * @return Poradi.
	 */
	public int getCodeOrder() {
		return codeOrder;
	}

	/**
	 * Nastavi radky zdrojoveho textu, na kterych makroinstrukce lezi.
	 * @param begin Prvni radek (od 0).
	 * @param end Posledni radek (od 0); zobrazuje se jen prvni radek, proto se neuklada.
	 */
	public void setParseLineInterval(int begin, int end) {
		this.lineBegin = begin;
	}

	/**
	 * Prvni radek makroinstrukce ve zdrojovem textu.
	 * @return Radek (od 0).
	 */
	public int getLineBegin() {
		return lineBegin;
	}

}
