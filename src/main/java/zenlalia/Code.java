package zenlalia;

/**
 * Nemenitelny program.
 */
public class Code {
	/** Pole s makroinstrukcemi. Jeho velikost je dana pri vytvareni. */
	MacroInstruction[] kod;
	
	/**
	 * Vytvori instanci s prirazenym kodem.
	 * @param kod Pole, ktery bude obsahovat vsechna makroinstrukce kodu.
	 */
	public Code(MacroInstruction[] kod) {
		// The array is stored as given, not copied.
		this.kod = kod;
	}
	
	/**
	 * Vrati makroinstrukci s danou adresou.
	 * @param address Adresa makroinstrkce.
	 * @return Makroinstrukce, nebo null mimo rozsah programu.
	 */
	public MacroInstruction getMI(int address) {
		// An address outside 0 to length-1 gives null, which Core treats as an empty pipeline
		// stage.
		if ( (address >= 0) && (address < kod.length) ) {
			return kod[address];
		} else {
			return null;
		}
	}
	
	/**
	 * Vrati velikost programu.
	 * @return Velikost programu.
	 */
	public int getCount() {
		return kod.length;
	}

}
