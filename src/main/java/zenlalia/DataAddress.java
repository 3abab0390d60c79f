package zenlalia;

/**
 * Adresa v datove pameti. Adresa v pameti je vypocitavana pomoci registru a imediatni hodnoty.
 */
public class DataAddress implements Cloneable {
    /** Register, ktery se bude pouzivat pro vypocet adresy. */
    private Register reg;
    /** Imediatni hodnota, ktera se bude pouzivat pro vypocet adresy. */
    private ImmediateValue iValue;

    /**
     * Definice nove adresy.
     * @param reg Register, ktery se bude pouzivat pri vypoctu adresy.
     * @param iValue Imediatni hodnota, ktera se bude pouzivat pri vypoctu adresy. 
     */
    public DataAddress(Register reg, ImmediateValue iValue) {
        // Only the register and immediate are stored; the address is computed each time getValue
        // is called.
        this.reg = reg;
        this.iValue = iValue;
    }

    /**
     * Register, ktery se pouziva pri vypoctu adresy.
     * @return Register, ktery se pouziva pri vypoctu adresy.
     */
    public Register getRegister() {
        return reg;
    }

    /**
     * Imediatni hodnota, ktera se pouziva pri vypoctu adresy.
     * @return Imediatni hodnota.
     */
    public ImmediateValue getImmediateValue() {
        return iValue;
    }

    /**
     * Vypocet adresy ze soucasne hodnoty registru a imediatni hodnoty.
     * @return Datova adresa v pameti.
     */
    public int getValue() {
        // The sum uses int arithmetic, so it wraps on overflow, for example register 8 plus
        // immediate -4 gives 4.
        return reg.get32() + iValue.getValue();
    }

    /**
     * Kopie adresy s klonovanym registrem.
     * @return Kopie adresy.
     */
    @Override
    public DataAddress clone() {
        DataAddress ma = null;
        try {
            ma = (DataAddress) super.clone();
            // Only the register is cloned, so the immediate value is shared between the copies.
            ma.reg = reg.clone();
        } catch (CloneNotSupportedException ex) {
            ex.printStackTrace();
        }
        // If cloning fails, the stack trace is printed and null is returned.
        return ma;
    }

    /**
     * Textova reprezentace adresy.
     * @return Textova reprezentace adresy.
     */
    @Override
    public String toString() {
        // The address is formatted as offset(register), for example 8(r1).
        return iValue.toString() + '(' + reg.toString() + ')';
    }

}
