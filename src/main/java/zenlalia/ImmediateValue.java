package zenlalia;

/**
 * Imediatni hodnota.
 */
public interface ImmediateValue {
	
	/**
	 * Vraci hodnotu imediatni hodnoty.
	 * @return Hodnota.
	 */
	public int getValue();
	
}
