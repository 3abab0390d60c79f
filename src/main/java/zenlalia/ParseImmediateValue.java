package zenlalia;

/**
 * Parsovaci funkce imediatni hodnoty: cislo dane sirky, nebo navesti datove pameti.
 */
public class ParseImmediateValue implements Parse {
	/** Pocet bitu imediatni hodnoty. */
	private int bits;
	/** Navesti datove pameti. */
	private ParseCodeAddress labels;

	/**
	 * Vytvori parsovaci funkci.
	 * @param bits Pocet bitu imediatni hodnoty.
	 * @param labDataSet Navesti datove pameti.
	 */
	public ParseImmediateValue(int bits, LabelSet labDataSet) {
		this.bits = bits;
		// Names are parsed over the data labels, so an unknown name becomes an undefined data
		// label here, not an error.
		this.labels = new ParseCodeAddress(labDataSet);
	}

	/**
	 * Naparsuje cislo (desitkove se znamenkem, nebo 0x sestnactkove), nebo jmeno navesti.
	 * @param parser Parser, ze ktereho se cte.
	 * @return Imediatni hodnota.
	 * @throws ParserException Pri chybe parsovani nebo preteceni cisla.
	 */
	public ImmediateValue parse(Parser parser) throws ParserException {
		parser.skipTrimComment();
		if ( parser.isStartIdentificator() ) return labels.parse(parser);
		final int value = parser.readNumber(bits, true);
		// A number is fixed when parsed, whereas a returned Label gives its current address, which
		// changes once the label is defined.
		return new ImmediateValue() {
			public int getValue() {
				return value;
			}

			@Override
			public String toString() {
				return Integer.toString(value);
			}
		};
	}

}
