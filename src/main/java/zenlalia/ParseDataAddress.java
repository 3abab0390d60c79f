package zenlalia;

/**
 * Parsovaci funkce adresy v datove pameti ve tvaru offset(registr).
 */
public class ParseDataAddress implements Parse {
	/** Registry, ze kterych se pocita adresa. */
	private RegisterSet registers;
	/** Parsovaci funkce offsetu. */
	private ParseImmediateValue offset;

	/**
	 * Vytvori parsovaci funkci.
	 * @param r Registry, ze kterych se pocita adresa.
	 * @param labDataSet Navesti datove pameti.
	 */
	public ParseDataAddress(RegisterSet r, LabelSet labDataSet) {
		this.registers = r;
		this.offset = new ParseImmediateValue(16, labDataSet);
	}

	/**
	 * Naparsuje adresu offset(registr).
	 * @param parser Parser, ze ktereho se cte.
	 * @return Datova adresa.
	 * @throws ParserException Pri chybe parsovani.
	 */
	public DataAddress parse(Parser parser) throws ParserException {
		// The offset may be a number or a data label, as in a(r0).
		ImmediateValue iValue = offset.parse(parser);
		// Spaces and comments may stand before each parenthesis.
		parser.skipTrimComment();
		parser.readChar('(');
		// The cast relies on the register set returning a Register.
		Register reg = (Register) registers.parse(parser);
		parser.skipTrimComment();
		parser.readChar(')');
		return new DataAddress(reg, iValue);
	}

}
