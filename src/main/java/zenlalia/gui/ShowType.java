package zenlalia.gui;

/** Tento enum uchovava hodnoty, ktere muzeme nastavit pro datove typy. */
public enum ShowType
{
    /** 8 bitu. */
    Byte,
    
    /** 16 bitu. */
    Word,
    
    /** 32 bitu. */
    DWord,
    
    /** 32 bitu - cislo s plovouci desetinnou carkou. */
    Float;
}
