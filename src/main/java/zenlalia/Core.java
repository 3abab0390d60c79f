package zenlalia;

import java.util.ArrayList;

import zenlalia.instructions.INop;

/**
 * Procesorove jadro.
 */
public class Core {
    /** Procesorove jednotky. */
    private Pipelines pips;
    /** Prave prirazeny program. */
    private Code code;
    /** Pocet vykonanych cyklu. */
    private int countCycle;
    /** Statistika nop instrukci pro jednotlive pipe. */
    private int[] nopStatistics;
    /** Programove citadlo. */
    private Register PC;
    /** Registr END. */
    private Register END;
    /** Pole s makroinstrukcemi umistenymi do pipeline. Index 0 je jako prvni v pipeline. */
    private MacroInstruction[] steps;
    /** Pole s poslednimi makroinstrukcemi, ktere se vykonaly. */
    private ArrayList<MacroInstruction> lastMIs;
    /** Maximum udrzovanych historii. */
    private int maxCountHistory = 64;
    /** Pocet udrzovanych historii. */
    private int countHistory = 32;
    
    /**
     * Vytvoreni procesoroveho jadra s danymi jednotkami (pipelines) a programem.
     * @param pips Prirazene jednotky.
     * @param code Prirazeny program.
     */
    public Core(Pipelines pips, Code code) {
        // Nastaveni jednotek
        this.pips = pips;
        // Nastaveni nahrane programu
        this.code = code;
        // "Virtualni" registry
        PC = AllRegisterSets.get().getRegisterSet("V").getRegister("pc"); // Programove citadlo
        // These registers are fetched once here, so they must already exist in set V when the core
        // is constructed.
        END = AllRegisterSets.get().getRegisterSet("V").getRegister("end"); // Registr END
        // Priprava vnitrniho stavu procesoroveho jadra
        reset();
    }

    /**
     * Nastaveni maximalni pametove historie poslednich vykonanych makroinstrukci.
     * @param count Pocet udrzovanych makroinstrukci v pameti. Pokud je mensi jak jedna, nastavi se jedna. Pokud je
     * vyssi jak maximum, nastavi se maximum.
     */
    public void SetHistory(int count) {
    	// The value is clamped to the range 1 to maxCountHistory, for example 0 becomes 1 and 100
    	// becomes 64.
    	if (count < 1) { // Kontrola parametru
    		countHistory = 1;
    	} else if (count > maxCountHistory) {
    		countHistory = maxCountHistory;
    	} else {
    		countHistory = count;
    	}
    	// Vymazani makroinstrukci, ktere se nevejdou do pameti
    	if (countHistory < lastMIs.size() ) {
    		// Entries are removed from the end, so the newest ones at the front are kept.
    		for(int i = lastMIs.size() - 1; i >= countHistory; i--) {
    			lastMIs.remove(i);
    		}
    	}
    }

    /**
     * Vytvori vnitrni stav procesoroveho jadra. Nuluje programove citadlo, registr END,
     * historii a statistiky.
     */
    public void reset() {
        // Nastaveni programoveho citadla a dalsich registru
        PC.setValue(0);
        // END must be cleared here, or executeStep would return false at once.
        END.setValue(0);
        // Inicializace promennych
        steps = new MacroInstruction[this.pips.length()];
        // lastMIs must be created before SetHistory runs, because SetHistory reads its size.
        lastMIs = new ArrayList<MacroInstruction>(maxCountHistory);
        SetHistory(countHistory);
        // Vynulovani statistiky
        countCycle = 0;
        // There is one counter for each pipeline, indexed the same way as pips.getPipeline.
        nopStatistics = new int[pips.count()];
    }

    /**
     * Nastaveni programu.
     * Timto metodou se prepise jiz prirazeny program a programove citadlo se nastavi na nulu.
     * @param code Novy program, ktery se ma nastavit.
     */
    public void setCode(Code code) {
        // Nastaveni noveho programu
        this.code = code;
        // Priprava procesoroveho jadra k novemu zacleneni programu
        PC.setValue(0);
    }

    /**
     * Vraceni prirazeneho programu.   
     * @return Prirazeny program.
     */
    public Code getCode() {
        return code;
    }

    /**
     * Makroinstrukce, ktere se vykonaly.
     * @return Pole s makroinstrukcemi. Index 0 je naposledy vykonana makroinstrukce.
     */
    public MacroInstruction[] getLastMIs() {
    	// The history is copied into a new array, so callers cannot change the stored list.
    	MacroInstruction[] mis = new MacroInstruction[lastMIs.size()];
    	lastMIs.toArray(mis);
    	return mis;
    }

    /**
     * Zpracovani jednoho cyklu pro jednotky. Tato metoda posune makroinstrukce v pipeline,
     * nacte dalsi makroinstrukci a provede v kazdem stupni prislusnou cast instrukci.
     * @return True pokud se provedl krok, jinak false, protoze nebylo nic co by se provedlo
     * nebo program skoncil.
     * @throws zenlalia.MemoryException Pri chybe pristupu do pameti.
     */
    public synchronized boolean executeStep() throws MemoryException {
    	
    	// Je procesorove jadro uz ve stavu END?
        if ( END.getValue() != 0 ) {
        	// Once END is nonzero, no further step runs and no cycle is counted.
        	return false;
        } 

        // Uvodni nastaveni
        AllRegisterSets.get().ResetModifiedRegisters(); // Vynulovani priznaku modifikovanych registru

        // Presun jiz zpracovanych instrukci na dalsi pozici
        for (int i = steps.length-2; i >= 0; i--) { // kvuli indexu pole (0 - prvni stupen, steps.length-1 - posledni stupen)
            // The copy runs from the back so that no stage is overwritten before it has been
            // shifted.
            steps[i+1] = steps[i];
        }

        // Nacteni dalsi instrukce
        steps[0] = code.getMI(PC.getValue());
        
        // Ulozeni provadene makroinstrukce do historie
        lastMIs.add(0, steps[0]); // Makro instrukce bude na prvni pozici.
        // The history always keeps at most countHistory entries, and a null fetched past the end
        // of the code is stored too.
        if (lastMIs.size() > countHistory) { // Historie je plna, je potreba smazat prebytecnou makroinstrukci 
        	lastMIs.remove(countHistory);
        }

        int pocetMInstrukci = 0; // Pocet zpracovanych makroinstrukci v pipeline

        // This is called once per cycle, before any stage runs.
        Memory.get().setOnCREW(); // Pamet se nastavi na rezim CREW
        
        // Later stages run first, so older instructions act before younger ones within the same
        // cycle.
        for(int stupen = steps.length-1; stupen >= 0; stupen--) {
            MacroInstruction MI = steps[stupen]; // Nacteni makroinstrukce pro zpracovani
            if ( MI != null) { // Prazdny stupen se preskoci
                pocetMInstrukci++;
                for (int pip = 0; pip < pips.count(); pip++) {
                    Pipeline pipka = pips.getPipeline(pip);
                    // Pipelines may have different depths; a pipeline shorter than this stage
                    // skips it.
                    if (stupen < pipka.length() ) {
	                    Instruction i = MI.getInstruction(pip);
	                    String stupenText = pipka.stupen(stupen);
	                    i.execute( stupenText ); // Provedeni makroinstrukce
	                    // Stage names are compared by reference, which only matches when both
	                    // strings are the same interned literal.
	                    if ( (i instanceof INop) && (stupenText == "WB")  ){ // Kvuli statistikam nop instrukci
	                        nopStatistics[pip]++;
	                    }
                    }
                }
            }
        }

        countCycle++;

        // Inkrementace programoveho citadla
        if ( ! PC.isModified() ) {
        	// If any instruction set PC during this cycle, for example a jump, the automatic +1 is
        	// skipped.
        	PC.setValue( PC.getValue() + 1 );
        }

        // Pokud konci program, vratit odpovidajici hodnotu
        if ( END.getValue() != 0) {
        	return false;
        } else {
        	// Pokud se nepodarilo vykonat zadnou instrukci, tak vratit false.
            return ( pocetMInstrukci > 0 );
        }
    }

    /**
     * Statistika NOP intrukci pro jednotlive pipe.
     * @return Pole s poctem nop instrukci v dane pipe.
     */
    public int[] getNopStatistics() {
        // A copy is returned, so callers cannot change the counters.
        int[] nopstatistics = new int[pips.count()];
        for (int i = 0; i < pips.count(); i++) {
            nopstatistics[i] = nopStatistics[i];
        }
        return nopstatistics;
    }

    /**
     * Vrati cislo aktualniho taktu.
     * @return Aktualni takt.
     */
    public int getCountCycle() {
        return countCycle;
    }

    /**
     * Makroinstrukce aktualne zavedene v pipeline.
     * @return Pole s makroinstrukcemi. Index 0 je prvni v pipeline.
     */
    public MacroInstruction[] getMacroInstructions() {
        // This is the live array, so changes made by the caller affect the pipeline.
        return steps;
    }

    /**
     * Jednotky, ktere obsahuje procesorove jadro.
     * @return Jednotky.
     */
    public Pipelines getPipelines() {
        return pips;
    }
}
