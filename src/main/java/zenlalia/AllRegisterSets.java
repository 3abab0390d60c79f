package zenlalia;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Vsechny dostupne registry a register sety.
 */
public class AllRegisterSets {
	/** Reference na jedinou instanci AllRegisterSets (singleton). */
	private static AllRegisterSets ref;
	/** Hash mapa registry setu. */
	private HashMap<String, RegisterSet> regSets = new HashMap<String, RegisterSet>();
	/** Pole, ktere obsahuje registry sety pro rychly pristup. */
	private ArrayList<RegisterSet> regSetsList = new ArrayList<RegisterSet>();

	/** Privatni konstruktor, ktery vytvari registry sety. */
	private AllRegisterSets() {		
		// Register sets are created in this constructor, which runs once from get(); every later
		// lookup by name depends on the names fixed here.
		Register r;
		RegisterSet regSetR, regSetF, regSetV;
		regSetR = new RegisterSet("R");
		regSetF = new RegisterSet("F");
		regSetV = new RegisterSet("V");
		// Pridani dostupnych registru
		for (int i = 0; i < 32; i++) { // R, F
			// Only r0 is built with the extra true flag; f0 and all other registers use the
			// single-argument constructor.
			if (i==0) r = new Register("r0", true);
			else r = new Register("r" + i);
			regSetR.addRegister(r);
			r = new Register("f" + i);
			regSetF.addRegister(r);
		}
		// Pritomne "virtualni" registry V
		r = new Register("pc"); // PC
		// The V set holds only pc, fpsr and end, so looking up any other name in V depends on what
		// RegisterSet returns for an unknown name.
		regSetV.addRegister(r);
		r = new Register("fpsr"); // FPSR
		regSetV.addRegister(r);
		r = new Register("end"); // END
		regSetV.addRegister(r);
        // Pridani vytvorenych registr setu
		addRegisterSet(regSetV);
		addRegisterSet(regSetR);
		addRegisterSet(regSetF);
	}

	/**
	 * Vrati referenci na registry sety.
	 * @return Reference na instanci AllRegisterSets.
	 */
	public static AllRegisterSets get() {
		// The instance is created lazily without synchronization, so two threads calling get() for
		// the first time at once could each build their own instance.
		if ( ref == null ) ref = new AllRegisterSets();
		return ref;
	}
	
	/**
	 * Prida register set.
	 * @param regSet Register set, ktery bude pridan.
	 */
	public void addRegisterSet(RegisterSet regSet) {
		// A set with a name already in the map replaces that entry in the map, but the list keeps
		// both sets, so size() counts both.
		regSets.put(regSet.getName(), regSet);
		regSetsList.add(regSet);
	}
	
	/**
	 * Vrati register set podle jmena.
	 * @param name Jeho jmeno.
	 * @return Register set.
	 */
	public RegisterSet getRegisterSet(String name) {
		return regSets.get(name);

	}
	
	/**
	 * Vrati pocet registry setu.
	 * @return Pocet registry setu.
	 */
	public int size() {
		// The count comes from the list, so it includes duplicates that the map would hide.
		return regSetsList.size();
	}

	/**
	 * Vrati register set podle jeho cisla.
	 * @param i Cislo RegisterSetu.
	 * @return Register set. 
	 */
	public RegisterSet getRegisterSet(int i) {
		// An index outside 0 to size()-1 returns null rather than throwing.
		if ((i >= 0) &&(i < size())) {
			return regSetsList.get(i);
		} else {
			return null;
		}
	}
	
	/**
	 * Nema smysl klonovat.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Cloning always throws, so there is never a second copy of the singleton.
		throw new CloneNotSupportedException();
	}
	
	/**
	 * Resetuje hodnoty vsech registru vsech registrove setu.
	 */
	public void resetAllRegisters() {
		// Sets are reset in list order, so a set added twice is reset twice.
		for(RegisterSet rSet : regSetsList) {
			rSet.resetAllRegisters();
		}
	}

	/**
	 * Resetuje stav vsech registr vsech registru setu, ktere byly modifikovany.
	 */
	public void ResetModifiedRegisters() {
		// Executing a step starts by clearing these flags, and the program counter only advances
		// by one when no instruction marked it modified during that cycle.
		for(RegisterSet rSet : regSetsList) {
			rSet.ResetModifiedRegisters();
		}
	}	

}
