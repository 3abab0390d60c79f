package zenlalia;

/**
 * Rozhrani, ktere zajistuje moznost vykonavani jednotlivych instrukci v pipeline.
 */
public interface Execute {

	/**
	 * Provedeni jednoho stupne pipeline.
	 * @param part Nazev stupne, ktery se ma provest.
	 * @throws MemoryException Pokud dojde k chybe pristupu do pameti.
	 */
	public void execute(String part) throws MemoryException;
	
}
