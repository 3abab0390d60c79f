package zenlalia;

/**
 * Parsovaci funkce adresy v kodu (navesti skokovych instrukci).
 */
public class ParseCodeAddress implements Parse {
	/** Navesti kodove pameti. */
	private LabelSet labelSet;

	/**
	 * Vytvori parsovaci funkci.
	 * @param labelSet Navesti kodove pameti.
	 */
	public ParseCodeAddress(LabelSet labelSet) {
		this.labelSet = labelSet;
	}

	/**
	 * Naparsuje jmeno navesti. Navesti, ktere jeste neni definovano, se vytvori bez adresy.
	 * @param parser Parser, ze ktereho se cte.
	 * @return Navesti.
	 * @throws ParserException Pokud chybi jmeno navesti.
	 */
	public Label parse(Parser parser) throws ParserException {
		parser.skipTrimComment();
		String name = parser.readIdentificator();
		// The lookup must come first, because addLabel returns null for a label that already has
		// an address.
		Label label = labelSet.getLabel(name);
		// An unknown name becomes a label with no address, filled in when the label is defined
		// later.
		if (label == null) label = labelSet.addLabel(name, null);
		return label;
	}

}
