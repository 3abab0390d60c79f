package zenlalia;

import java.util.ArrayList;
import java.util.HashMap;

import zenlalia.gui.Localisation;

/**
 * Definuje prototyp mnoziny instrukci. Kazda jednotka muze obsahovat jen urcitou mnozinu.
 */
public class InstructionSet implements Parse {

    /** Nazev mnoziny instrukci. */
    private String name;
    /** Hashovana mnozina instrukci. */
    private HashMap<String, Instruction> mnozina;
    /** Mnozina instrukci. */
    private ArrayList<Instruction> mnozinaList;

    /**
     * Vytvori novou mnozinu instrukci.
     * @param name Nazev mnoziny.
     */
    public InstructionSet(String name) {
        this.name = name;
        mnozina = new HashMap<String, Instruction>();
        mnozinaList = new ArrayList<Instruction>();
    }

    /**
     * Prida instrukci k mnozine. Pokud je instrukce jiz v mnozine, potom se tato instrukce neprida a vraci false.
     *
     * @param ins Instrukce, ktera se prida k mnozine instrukci.
     * @return True pokud se instrukce pridala, jinak false pokud jiz v mnozine je.
     */
    public boolean addInstruction(Instruction ins) {
    	// Names are unique within a set, so the first instruction added with a given name wins.
    	if ( containsInstruction( ins.getName() ) ) return false;
        mnozina.put(ins.getName(), ins);
        mnozinaList.add(ins);
        return true;
    }

    /**
     * Prida instrukce jine mnoziny k te, kterou spravuje tato trida. Instrukce se stejnym nazvem se nepridaji.
     *
     * @param iSet Mnozina instrukci, ktera se bude vkladat
     */
    public void addInstructionSet(InstructionSet iSet) {
        // Merging keeps existing entries, so an instruction already present under a name is not
        // replaced.
        for (Instruction i : iSet.mnozinaList) {
        	addInstruction( i );
        }
    }

    /**
	 * Vrati instrukci podle nazvu.
	 * @param nazev Nazev hledane instrukce.
	 * @return Pokud odkazovana instrukce existuje v mnozine, potom je vracena.
	 */
    public Instruction getInstruction(String nazev) {
        return mnozina.get(nazev);
    }
    
	/**
	 * Zjistuje, zda zadana instrukce existuje v mnozine instrukci.
	 * @param nazev Nazev instrukce.
	 * @return True, pokud je instrukce soucasti mnoziny.
	 */
    public boolean containsInstruction(String nazev) {
        return mnozina.containsKey(nazev);
    }	

	/**
	 * Zjistuje, zda zadany objekt existuje mezi hodnotami mnoziny instrukci.
	 * @param ins Instrukce, ktera se hleda.
	 * @return True, pokud je soucasti mnoziny.
	 */
    public boolean containsInstruction(Instruction ins) {
        return mnozina.containsValue(ins);
    }

    /**
     * Metoda, ktera se vola pri parsovani a nacita z parseru pozadovanou instrukci. 
     * Instrukce se vraci i s parametry.
     *
     * @param parser Parser, ze ktereho se instrukce nacitaji.
     * @return Naparsovana instrukce.
     * @throws zenlalia.ParserException Pri chybe parsovani.
     * @throws zenlalia.MemoryException Pri chybe pamete.
     */
	@Override
    public Instruction parse(Parser parser) throws ParserException, zenlalia.MemoryException {
        parser.skipTrimComment();
        int begin = parser.getPosition();
        // Lookup is case sensitive, so only the lowercase names derived from the class names are
        // found.
        String nameIns = parser.readIdentificator(); // Instrukce jsou case sensitive
        Instruction ins = mnozina.get(nameIns);
        // The error position is after the identifier that was read.
        if (ins == null) throw new ParserException(parser, parser.getPosition(), Localisation.getString("parserInstructionExpectedOrIllegalInstruction"));
        // The prototype is reused and its params are replaced, so two parsed uses return the same
        // object.
        Instruction i = (Instruction) ins.parse(parser); // Naparsovani parametru instrukce
        int end = parser.getPosition();
        // The interval runs from the start of the mnemonic, after any leading whitespace, to the
        // end of the last operand.
        i.setParseInterval(begin, end);
        return i;
    }
}
