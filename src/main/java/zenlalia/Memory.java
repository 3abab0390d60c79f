package zenlalia;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Datova pamet procesoru (64 KiB, big-endian). V rezimu CREW hlida pristupy v jednom cyklu.
 */
public class Memory {
	/** Reference na jedinou instanci pameti (singleton). */
	private static Memory ref;
	/** Obsah pameti. */
	private byte[] data = new byte[0x10000];
	/** Priznak rezimu CREW (concurrent read, exclusive write). */
	private boolean crew;
	/** Adresy bajtu prectenych v aktualnim cyklu. */
	private HashSet<Integer> readAddresses = new HashSet<Integer>();
	/** Adresy bajtu zapsanych v aktualnim cyklu. */
	private HashSet<Integer> writtenAddresses = new HashSet<Integer>();
	/** Prvni adresa dat pro kazdy radek zdrojoveho textu. */
	private HashMap<Integer, Integer> marks = new HashMap<Integer, Integer>();

	/**
	 * Vrati referenci na pamet.
	 * @return Jedina instance pameti.
	 */
	public static Memory get() {
		// The instance is created on the first call and shared by every caller. Nothing here
		// clears data, so earlier values stay until they are overwritten.
		if ( ref == null ) ref = new Memory();
		return ref;
	}

	/**
	 * Velikost pameti.
	 * @return Velikost v bajtech.
	 */
	public int getSize() {
		return data.length;
	}

	/** Cteni bajtu bez znamenka (LBU). */
	public int getU8(int address) throws MemoryException {
		return load(address, 1);
	}

	/** Cteni bajtu se znamenkem (LB). */
	public int getS8(int address) throws MemoryException {
		// The cast to byte sign-extends: 0x80 gives -128.
		return (byte) load(address, 1);
	}

	/** Cteni pulslova bez znamenka (LHU). */
	public int getU16(int address) throws MemoryException {
		return load(address, 2);
	}

	/** Cteni pulslova se znamenkem (LH). */
	public int getS16(int address) throws MemoryException {
		// The cast to short sign-extends: 0x80ff gives 0xffff80ff.
		return (short) load(address, 2);
	}

	/** Cteni slova (LW, LF). */
	public int get32(int address) throws MemoryException {
		return load(address, 4);
	}

	/** Zapis nejnizsich 8 bitu hodnoty (SB, .byte). */
	public void setU8(int address, int value) throws MemoryException {
		store(address, 1, value);
	}

	/** Zapis nejnizsich 16 bitu hodnoty (SH, .hword). */
	public void setU16(int address, int value) throws MemoryException {
		store(address, 2, value);
	}

	/** Zapis slova (SW, SF, .word). */
	public void set32(int address, int value) throws MemoryException {
		store(address, 4, value);
	}

	/** Zapis floatu (.float). */
	public void setFloat(int address, float value) throws MemoryException {
		store(address, 4, Float.floatToIntBits(value));
	}

	/**
	 * Hodnota bez znamenka pro zobrazeni pameti; neni to pristup programu.
	 * @param address Adresa.
	 * @param bytes Pocet bajtu (1, 2 nebo 4).
	 * @return Hodnota.
	 * @throws MemoryException Pokud adresa lezi mimo pamet.
	 */
	public int getU(int address, int bytes) throws MemoryException {
		// This skips the CREW bookkeeping, so a display read never records an access or causes a
		// conflict.
		check(address, bytes);
		return read(address, bytes);
	}

	/** Zapne rezim CREW a zacne novy cyklus bez zaznamenanych pristupu. */
	public void setOnCREW() {
		// Clearing both sets starts a new cycle. Accesses are forgotten only here and in
		// setOffCREW.
		crew = true;
		readAddresses.clear();
		writtenAddresses.clear();
	}

	/** Vypne rezim CREW (nahravani dat programu). */
	public void setOffCREW() {
		// With CREW off nothing is recorded, so loading the data section can write the same byte
		// any number of times.
		crew = false;
		readAddresses.clear();
		writtenAddresses.clear();
	}

	/**
	 * Zjisti, zda aktualni cyklus pristoupil k danemu bajtu.
	 * @param address Adresa bajtu.
	 * @return True, pokud byl bajt cten nebo zapsan.
	 */
	public boolean containsListAccessAddress(int address) {
		return readAddresses.contains(address) || writtenAddresses.contains(address);
	}

	/**
	 * Zaznamena adresu dat na radku zdrojoveho textu; plati prvni zaznam radku.
	 * @param line Radek (od 0).
	 * @param address Adresa dat.
	 */
	public void AddParseMark(int line, int address) {
		// Only the first address of a line is kept: .byte 255, -1, 7 placed at 10 marks 10, not
		// 12.
		if ( !marks.containsKey(line) ) marks.put(line, address);
	}

	/**
	 * Adresa dat na radku zdrojoveho textu.
	 * @param line Radek (od 0).
	 * @return Adresa, nebo -1 pokud radek zadnou nema.
	 */
	public int getMarkAddress(int line) {
		Integer address = marks.get(line);
		// The value is -1 because 0 is a valid address.
		return (address == null) ? -1 : address;
	}

	/** Smaze vsechny znacky radku. */
	public void ResetMarks() {
		marks.clear();
	}

	/** Nacteni hodnoty programem, v rezimu CREW nesmi byt bajt v tomto cyklu zapsan. */
	private int load(int address, int bytes) throws MemoryException {
		check(address, bytes);
		if (crew) {
			// Reads may share a byte within one cycle, but reading a byte already written in that
			// cycle fails. Each byte is checked, so a partial overlap also fails. Bytes before the
			// conflicting one stay recorded.
			for (int i = address; i < address + bytes; i++) {
				if ( writtenAddresses.contains(i) ) throw new MemoryException("memoryCREWConflict", i);
				readAddresses.add(i);
			}
		}
		return read(address, bytes);
	}

	/** Zapis hodnoty programem, v rezimu CREW nesmi byt bajt v tomto cyklu cten ani zapsan. */
	private void store(int address, int bytes, int value) throws MemoryException {
		check(address, bytes);
		if (crew) {
			for (int i = address; i < address + bytes; i++) {
				// A write conflicts with any earlier read or write of the same byte in this cycle.
				if ( containsListAccessAddress(i) ) throw new MemoryException("memoryCREWConflict", i);
				writtenAddresses.add(i);
			}
		}
		// Big-endian: the most significant byte goes to the lowest address.
		for (int i = bytes - 1; i >= 0; i--) {
			// Storing from the last byte while shifting right keeps only the lowest bytes of
			// value: 0x1234 stored in one byte writes 0x34.
			data[address + i] = (byte) value;
			value >>= 8;
		}
	}

	/** Kontrola, ze vsechny bajty lezi v pameti. */
	private void check(int address, int bytes) throws MemoryException {
		// Comparing against data.length - bytes cannot overflow the way address + bytes can. For
		// example, 0xfffe with 4 bytes fails because 0xfffe > 0xfffc.
		if ( (address < 0) || (address > data.length - bytes) ) throw new MemoryException("memoryOutOfRange", address);
	}

	/** Slozeni hodnoty z bajtu bez znamenka. */
	private int read(int address, int bytes) {
		int value = 0;
		for (int i = 0; i < bytes; i++) {
			// The 0xFF mask stops each byte from sign-extending. One or two bytes give an unsigned
			// value; four bytes fill the int, so the top bit becomes the sign.
			value = (value << 8) | (data[address + i] & 0xFF);
		}
		return value;
	}

}
