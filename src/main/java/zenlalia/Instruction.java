package zenlalia;

/**
 * Definuje prototyp jedne instrukce. V zasade by tato trida mela byt abstraktni. Avsak pro jednoduchou pripravu
 * nove instrukce je nastavena jako konkretni.
 */
public class Instruction implements Parse, Execute {
		
    /** Pozice, ze ktere cte parsovaci funkce. */
    private int parseBegin;
    /** Pozice, ve ktere konci parsovaci funkce. */
    private int parseEnd;
    /** Nazev instrukce, odvozeny ze jmena tridy (bez prvniho znaku, malymi pismeny). */
    protected String name = getClass().getSimpleName().substring(1).toLowerCase();
    /** Pole, ktere obsahuje parsovaci funkce. */
    protected Parse[] parsers;
    /**
     * Pole parametru, ktere byly naparsovany pomoci parsovacich funkci.
     * Jedna se o reference na jednotlive prvky vstupu instrukce.
     */
    protected Object[] params;
    /**
     * Kopie parametru vytvorena ve stupni ID.
     * Kopie je nezbytna, pokud se pouziji instrukce ve vice pipeline soucasne.
     */
    protected Object[] shadow;

    /** 
     * Definice nove instrukce. Nastavuje jednotlive parsovaci funkce.
     * 
     * @param parsers Pole parsovacich funkci. Vetsinou se jedna o RegisterSet.
     */
    public Instruction(Parse[] parsers) {
        // A prototype built this way has no params until parse is called.
        this.parsers = parsers;
    }

    /**
     * Konstruktor pro instrukci s jiz naparsovanymi parametry.
     * @param params Pole parametru, ktery je nalezen pri parsovani.
     */
    protected Instruction(Object[] params) {
        this.params = params;
    }
    
    /**
     * Tato metoda vraci nazev instrukce.
     *
     * @return Nazev instrukce.
     */
    public String getName() {
        return name;
    }

    /** 
     * Naparsuje parametry instrukce oddelene carkami.
     * @param parser Parser, ze ktereho se cte.
     * @return Pole naparsovanych parametru.
     */
    public Object parse(Parser parser) throws ParserException, zenlalia.MemoryException {
        // Definice pole, ktere obsahuje parametry instrukce
        params = new Object[parsers.length];
        for(int i = 0; i < parsers.length; i++) {
            // Each parser reads one operand, and the operands must be separated by commas.
            params[i] = parsers[i].parse(parser);
            if ((i+1) < parsers.length) {
                // No comma is read after the last operand.
                parser.skipTrimComment(); // Mezi parametry se preskoci mezery a komentare
                parser.readChar(',');
            }
        }
        // The params field of this object is overwritten, so the returned array belongs to this
        // prototype and a later parse replaces it.
        return params;
    }

    /**
     * Metoda, ktera se spusti v danem stupni. Kazda instrukce si definuje sve stupne.
     * 
     * @param part Stupen, ktery se ma zpracovat.
     * @throws zenlalia.MemoryException Pri chybe pristupu do pameti.
     */
    public void execute(String part) throws MemoryException {
    }

    /**
     * Nastavi pozici instrukce v textu.
     * @param begin Pozice pocatku instrukce.
     * @param end Pozice konce instrukce.
     */
    public void setParseInterval(int begin, int end) {
    	this.parseBegin = begin;
    	this.parseEnd = end;
    }
    
    /**
     * Pozice zacatku instrukce v naparsovanem textu.
     * @return Pozice pocatku instrukce.
     */
    public int getParseBegin() {
    	return this.parseBegin;
    }
    
    /**
     * Pozice konce instrukce v naparsovanem textu.
     * @return Pozice konce instrukce.
     */
    public int getParseEnd() {
    	return this.parseEnd;
    }
  
    /**
     * Vytvori kopii parametru (shadow). Registry a datove adresy se klonuji,
     * ostatni parametry se prebiraji.
     */
    protected void partID() {
        // Zaloha nastaveni
        shadow = new Object[params.length];
        // Cloning registers and addresses in ID keeps later stages reading the values from ID
        // time, even if another pipeline writes the same register meanwhile.
        for (int i=0; i<params.length; i++) {
            if (params[i] instanceof Register) {
                shadow[i] = ((Register) params[i]).clone();
            } else if (params[i] instanceof DataAddress) {
                shadow[i] = ((DataAddress) params[i]).clone();
            } else {
                shadow[i] = params[i];
            }
        }
    }
    
    /**
     * Textova reprezentace instrukce. Pokud existuje kopie parametru (shadow), zobrazi se ta,
     * jinak puvodni parametry.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getName().toUpperCase()); // Instrukce se zobrazuje v uppercase
        // If params is null, this method throws.
        for (int i=0; i<params.length; i++) {
            if (i > 0) {
                sb.append(", ");
            } else {
                sb.append(' ');
            }
            // Once ID has run, the displayed operands come from the shadow copies.
            if (shadow == null) {
                sb.append(params[i].toString());
            } else {
                sb.append(shadow[i].toString());
            }
        }
        return sb.toString();
    }
    
    protected Register getPC() {
        return AllRegisterSets.get().getRegisterSet("V").getRegister("pc");
    }
    
    protected Register getFS() {
        return AllRegisterSets.get().getRegisterSet("V").getRegister("fpsr");
    }

}
