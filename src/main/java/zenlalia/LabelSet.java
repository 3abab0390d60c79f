package zenlalia;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Mnozina navesti v poradi, ve kterem se poprve objevila.
 */
public class LabelSet {
	/** Hashovana mnozina navesti. */
	private HashMap<String, Label> mnozina = new HashMap<String, Label>();
	/** Navesti v poradi pridani. */
	private ArrayList<Label> mnozinaList = new ArrayList<Label>();

	/**
	 * Prida navesti, nebo nastavi adresu navesti, na ktere se zatim jen odkazovalo.
	 * @param name Jmeno navesti.
	 * @param address Adresa, nebo null pro pouhy odkaz.
	 * @return Navesti, nebo null pokud uz navesti adresu ma (redefinice).
	 */
	public Label addLabel(String name, Integer address) {
		// The map finds a label by name. The list keeps the order of first appearance for index
		// access and for everyHasValue.
		Label label = mnozina.get(name);
		if (label == null) {
			label = new Label(name, address);
			mnozina.put(name, label);
			mnozinaList.add(label);
			return label;
		}
		// An address is never overwritten; null signals a redefinition. Adding a bare reference to
		// a defined label also returns null, so callers look the name up first.
		if (label.getAddress() != null) return null;
		label.setAddress(address);
		return label;
	}

	/**
	 * Vrati navesti podle jmena.
	 * @param name Jmeno navesti.
	 * @return Navesti, nebo null pokud neexistuje.
	 */
	public Label getLabel(String name) {
		return mnozina.get(name);
	}

	/**
	 * Vrati navesti podle poradi.
	 * @param index Poradi navesti.
	 * @return Navesti.
	 */
	public Label getLabel(int index) {
		return mnozinaList.get(index);
	}

	/**
	 * Pocet navesti.
	 * @return Pocet navesti.
	 */
	public int size() {
		return mnozinaList.size();
	}

	/**
	 * Zjisti, zda ma kazde navesti adresu.
	 * @return Prvni navesti bez adresy, nebo null.
	 */
	public Label everyHasValue() {
		// The earliest undefined label in order of appearance is returned.
		for (Label label : mnozinaList) {
			if (label.getAddress() == null) return label;
		}
		return null;
	}

}
