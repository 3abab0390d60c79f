package zenlalia;

/**
 * Navesti: jmeno a adresa v datove pameti nebo index makroinstrukce v kodu.
 */
public class Label implements ImmediateValue {
	/** Jmeno navesti. */
	private String name;
	/** Adresa navesti, null dokud neni navesti definovano. */
	private Integer address;

	/**
	 * Vytvori navesti.
	 * @param name Jmeno navesti.
	 * @param address Adresa, nebo null pro navesti, na ktere se zatim jen odkazuje.
	 */
	public Label(String name, Integer address) {
		this.name = name;
		this.address = address;
	}

	/**
	 * Jmeno navesti.
	 * @return Jmeno.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Adresa navesti.
	 * @return Adresa, nebo null dokud neni navesti definovano.
	 */
	public Integer getAddress() {
		return address;
	}

	/**
	 * Nastavi adresu navesti.
	 * @param address Adresa.
	 */
	void setAddress(Integer address) {
		// This is package-private; LabelSet calls it only for a label that has no address yet.
		this.address = address;
	}

	/**
	 * Hodnota navesti jako imediatni hodnoty.
	 * @return Adresa, nebo 0 dokud neni navesti definovano.
	 */
	public int getValue() {
		// An undefined label reads as 0, so a forward reference can be parsed before its address
		// is known. LabelSet.everyHasValue reports any label that stays undefined.
		return (address == null) ? 0 : address;
	}

	/**
	 * Textova reprezentace navesti.
	 * @return Jmeno navesti.
	 */
	@Override
	public String toString() {
		return name;
	}

}
