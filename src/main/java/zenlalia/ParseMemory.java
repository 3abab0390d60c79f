/*
 * Assembles a data section into memory. The text must begin with ".data", after which labels
 * written as ":name" and the directives .byte, .hword, .word, .float, .space and .align are read
 * in a loop. Each item advances a running address that starts at zero on every parse call. Labels
 * are bound to the current address in the label set, and every stored value records a
 * line-to-address mark in memory. Parsing stops at the end of the text or on ".text", where the
 * parser is rewound so another parser can take over the code section.
 */
package zenlalia;

import zenlalia.gui.Localisation;

public class ParseMemory implements Parse
{

    private Memory mem;
    /**
     * Next address to fill; reset by parse and advanced by fillMemory and by the .space and .align
     * directives.
     */
    private int parseAdresa;
    private LabelSet labelSet;

    public ParseMemory(Memory mem, LabelSet ls)
    {
        this.mem = mem;
        this.labelSet = ls;
    }

    public Object parse(Parser p) throws ParserException, MemoryException
    {

        parseAdresa = 0;
        mem.setOffCREW();

        p.skipTrimComment();
        p.skipString(".data");
        p.skipTrimComment();

        do
        {
            switch (p.getChar())
            {
                case ':':
                    {
                        p.readChar();
                        String lab = p.readIdentificator();
                        labelSet.addLabel(lab, parseAdresa);
                        break;
                    }
                case '.':
                    {
                        p.readChar();
                        String name = p.readIdentificator();
                        if (name.compareTo("byte") == 0)
                        {
                            fillMemory(p, 8);
                        }
                        else if (name.compareTo("hword") == 0)
                        {
                            fillMemory(p, 16);
                        }
                        else if (name.compareTo("word") == 0)
                        {
                            fillMemory(p, 32);
                        }
                        else if (name.compareTo("float") == 0) //zcasti jako word
                        {
                            // Size code 33 is not a bit width; it selects the float branch of
                            // fillMemory, which still takes four bytes.
                            fillMemory(p, 33);
                        }
                        else if (name.compareTo("space") == 0)
                        {
                            p.skipTrimComment();
                            mem.AddParseMark(p.getLinePosition(), parseAdresa);
                            // .space reserves bytes without writing them; the count is unsigned
                            // and at most 65535.
                            parseAdresa += p.readNumber(16, false);
                        }
                        else if (name.compareTo("align") == 0)
                        {
                            p.skipTrimComment();
                            int zarovnej = p.readNumber(2, false);
                            // Pads up to the next multiple of the alignment, e.g. address 5 with
                            // .align 4 gives (4 - 1) % 4 = 3, so the address becomes 8; an address
                            // already aligned gets 0.
                            parseAdresa += (zarovnej - parseAdresa % zarovnej) % zarovnej;
                        }
                        else if (name.compareTo("text") == 0)
                        {
                            // ".text" was consumed as a dot plus four letters, so stepping back
                            // five characters leaves the parser on the dot for the caller.
                            p.returnChar(5); // vrati parser pred ".text"
                            return mem;
                        }
                        else
                        {
                            throw new ParserException(p, p.getPosition(), Localisation.getString("parserKeyMemoryWordExpected"));
                        }
                        break;
                    }
                default:
                    throw new ParserException(p, p.getPosition(), Localisation.getString("parserKeyWordOrLabelExpected"));
            }
            p.skipTrimComment();
        }
        while (!p.isEnd());
        return mem;
    }

    /**
     * Reads a comma-separated list of values of the given size and stores each at the running
     * address; the list ends at the first character after a value that is not a comma.
     */
    private void fillMemory(Parser p, int typ) throws ParserException, MemoryException
    {
        do
        {
            p.skipTrimComment();
            mem.AddParseMark(p.getLinePosition(), parseAdresa);
            switch (typ)
            {
                case 8:
                    // readNumber(8) accepts -128 to 255 in decimal, or up to 0xff in hex.
                    mem.setU8(parseAdresa, p.readNumber(8));
                    parseAdresa += 1;
                    break;
                case 16:
                    mem.setU16(parseAdresa, p.readNumber(16));
                    parseAdresa += 2;
                    break;
                case 32:
                    mem.set32(parseAdresa, p.readNumber(32));
                    parseAdresa += 4;
                    break;
                case 33:
                    mem.setFloat(parseAdresa, p.readFloatNumber());
                    parseAdresa += 4;
                    break;
            }
            p.skipTrimComment();
            if (!p.isChar(','))
            {
                break;
            }
            p.readChar();
        }
        while (true);
    }
}
