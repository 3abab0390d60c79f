package zenlalia.gui;

/** Tento enum uchovava hodnoty, ktere muzeme nastavit pro zobrazeni systemu. */
public enum ShowSystem
{
    /** Desitkovy system. */
	Decimal,
	
	/** Sestnactkovy system. */
	Hexadecimal
}
