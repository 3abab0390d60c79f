package zenlalia;

/**
 * Rozhrani parsovaci funkce, ktera cte ze zdrojoveho textu jeden prvek (registr, instrukci, ...).
 */
public interface Parse {

	/**
	 * Naparsuje prvek z parseru.
	 * @param parser Parser, ze ktereho se cte.
	 * @return Naparsovany prvek.
	 * @throws ParserException Pri chybe parsovani.
	 * @throws MemoryException Pri chybe pristupu do pameti.
	 */
	public Object parse(Parser parser) throws ParserException, MemoryException;

}
