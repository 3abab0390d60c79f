package zenlalia;

import zenlalia.gui.Localisation;

/**
 * Chyba pristupu do datove pameti.
 */
public class MemoryException extends Exception {

	/**
	 * Vytvori vyjimku s lokalizovanou zpravou a adresou, na ktere k chybe doslo.
	 * @param key Klic zpravy v Localisation.
	 * @param address Adresa v pameti.
	 */
	public MemoryException(String key, int address) {
		// The message is the localised text followed by the hex address, for example [0x1f].
		super(Localisation.getString(key) + " [0x" + Integer.toHexString(address) + "]");
	}

}
