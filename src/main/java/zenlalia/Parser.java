/*
 * Walks a source string with a single cursor, offering peek tests, readers for characters,
 * identifiers, decimal, hex and float numbers, and skipping of whitespace and comments. Methods
 * that consume a newline bump a line counter, which callers read as a zero-based source line mark.
 * Row and column are not tracked while reading; setXY recounts them from the start of the text up
 * to a given position. Errors are raised as ParserException with the offending position.
 */
package zenlalia;

import zenlalia.gui.Localisation;

public class Parser
{

    private String text;
    /**
     * Cursor into text; everything before it has been consumed.
     */
    private int index;
    /**
     * Count of newlines consumed so far, kept only by methods that call IncLineOnEOL before
     * advancing.
     */
    private int lineIndex;
    /**
     * Scratch results of setXY: one-based column and row.
     */
    private int sloupec;
    private int radek;

    public Parser()
    {
        setText("");
    }

    public Parser(String text)
    {
        setText(text);
    }

    public void setText(String text)
    {
        if (text == null)
        {
            this.text = "";
        }
        else
        {
            this.text = text;
        }
        // Replacing the text restarts both the cursor and the line count.
        index = 0;
        lineIndex = 0;
    }

    public String getText()
    {
        return text;
    }

    /**
     * With signed set, a leading minus allows values down to -2^(bits-1) and positives up to
     * 2^(bits-1)-1; otherwise the range is 0 to 2^bits-1. For example, bits 16 gives -32768..32767
     * or 0..65535. Hex needs a 0x prefix, is always checked against the unsigned limit and cannot
     * be negative.
     */
    public int readNumber(int bits, boolean signed) throws ParserException
    {

        long max = 1L << bits;

        if (signed && isChar('-'))
        {
            readChar();
            return (int) (-readDecimalNumber(max / 2));
        }

        if (!isDigit())
        {
            throw new ParserException(this, index, Localisation.getString("parserNumberExpected"));
        }

        if (isString("0x"))
        {
            readChar();
            readChar();
            return (int) readHexaNumber(max - 1);
        }

        if (signed)
        {
            return (int) readDecimalNumber(max / 2 - 1);
        }
        return (int) readDecimalNumber(max - 1);
    }

    /**
     * Always accepts a leading minus but uses the unsigned limit for positives, so 8 bits accepts
     * -128 to 255; ParseMemory uses this for data values.
     */
    public int readNumber(int bits) throws ParserException
    {

        long max = 1L << bits;


        if (isChar('-'))
        {
            readChar();
            return (int) (-readDecimalNumber(max / 2));
        }

        if (!isDigit())
        {
            throw new ParserException(this, index, Localisation.getString("parserNumberExpected"));
        }

        if (isString("0x"))
        {
            readChar();
            readChar();
            // For 32 bits the limit is 2^32-1, and values above 2^31-1 wrap through the int cast,
            // so 0xffffffff yields -1.
            return (int) readHexaNumber(max - 1);
        }

        return (int) readDecimalNumber(max - 1);
    }

    public int getPosition()
    {
        return index;
    }

    public int getLinePosition()
    {
        return lineIndex;
    }

    /**
     * Must run before index is advanced, since it looks at the character about to be consumed.
     */
    private void IncLineOnEOL()
    {
        if (text.charAt(index) == '\n')
        {
            lineIndex++;
        }
    }

    /**
     * Accumulates base-ten digits while they continue and needs at least one digit; exceeding max
     * raises an overflow error at the current position.
     */
    public long readDecimalNumber(long max) throws ParserException
    {
        long cislo = 0;
        cislo = readDigit();
        while (isDigit())
        {
            cislo = cislo * 10 + readDigit();
            if (cislo > max)
            {
                throw new ParserException(this, index, Localisation.getString("parserNumberOverflow"));
            }
        }
        return cislo;
    }

    /**
     * Builds the literal text as an optional sign, digits, an optional dot and digits, and an
     * optional e or E with an optional sign and digits, then converts it with Float.valueOf;
     * "1.5e3" yields 1500.0. Each digit group needs at least one digit, so ".5" or "1." fail.
     */
    public float readFloatNumber() throws ParserException
    {
        if (!isDigit() && !isChar('+') && !isChar('-'))
        {
            throw new ParserException(this, index, Localisation.getString("parserFloatingPointNumberExpected"));
        }

        int startIndex = index;
        String cis = "";
        if (isChar('+') || isChar('-'))
        {
            cis = cis + readChar();
        }

        cis = cis + readDecimals();
        if (isChar('.'))
        {
            cis = cis + readChar() + readDecimals();
        }
        if (isChar('e') || isChar('E'))
        {
            cis = cis + readChar();
            if (isChar('+') || isChar('-'))
            {
                cis = cis + readChar();
            }
            cis = cis + readDecimals();
        }
        float cislo = Float.valueOf(cis);

        // A magnitude too large for float turns into infinity, which is reported as overflow at
        // the start of the literal.
        if (Float.isInfinite(cislo))
        {
            throw new ParserException(this, startIndex, Localisation.getString("parserNumberOverflow"));
        }

        return cislo;
    }

    public String readDecimals() throws ParserException
    {
        StringBuilder s = new StringBuilder();
        do
        {
            s.append(readDigit());
        }
        while (isDigit());
        return s.toString();
    }

    public byte readDigit() throws ParserException
    {
        if (!isDigit())
        {
            throw new ParserException(this, index, Localisation.getString("parserNumberExpected"));
        }
        index++;
        return ((byte) (text.charAt(index - 1) - '0'));
    }

    /**
     * At least one hex digit is required, and the value is checked against max after each digit.
     */
    public long readHexaNumber(long max) throws ParserException
    {
        long cislo = 0;
        do
        {
            cislo = cislo * 16 + readHexaDigit();
            if (cislo > max)
            {
                throw new ParserException(this, index, Localisation.getString("parserNumberOverflow"));
            }
        }
        while (isHexaDigit());
        return cislo;
    }

    public byte readHexaDigit() throws ParserException
    {
        if (!isHexaDigit())
        {
            throw new ParserException(this, index, Localisation.getString("parserHexaNumberExpected"));
        }
        char ch = text.charAt(index);
        index++;
        if (ch <= '9' && ch >= '0')
        {
            return ((byte) (ch - '0'));
        }
        else
        {
            // isHexaDigit accepts only lowercase a to f, so uppercase letters never reach this
            // line.
            return ((byte) (ch - 'a' + 10));
        }
    }

    /**
     * Unlike skipChar, this fails at the end of the text.
     */
    public char readChar() throws ParserException
    {
        if (isEnd())
        {
            throw new ParserException(this, index, Localisation.getString("parserCharExpected"));
        }
        IncLineOnEOL();
        index++;
        return text.charAt(index - 1);
    }

    public void readChar(char ch) throws ParserException
    {
        if (!isChar(ch))
        {
            throw new ParserException(this, index, Localisation.getString("parserCharExpected") + " '" + ch + "'");
        }
        IncLineOnEOL();
        index++;
    }

    public boolean isHexaDigit()
    {
        if (isEnd())
        {
            return false;
        }
        char ch = text.charAt(index);
        if (ch <= '9' && ch >= '0')
        {
            return true;
        }
        if (ch <= 'f' && ch >= 'a')
        {
            return true;
        }
        return false;
    }

    public boolean isEnd()
    {
        if (index < text.length())
        {
            return false;
        }
        return true;
    }

    public boolean isDigit()
    {
        if (isEnd())
        {
            return false;
        }
        if (Character.isDigit(text.charAt(index)))
        {
            return true;
        }
        return false;
    }

    public boolean isLetter()
    {
        if (isEnd())
        {
            return false;
        }
        if (Character.isLetter(text.charAt(index)))
        {
            return true;
        }
        return false;
    }

    public boolean isChar(char ch)
    {
        if (isEnd())
        {
            return false;
        }
        if (ch != text.charAt(index))
        {
            return false;
        }
        return true;
    }

    /**
     * Peek only; the cursor does not move.
     */
    public boolean isString(String ch)
    {
        if (index + ch.length() >= text.length())
        {
            return false;
        }
        if (text.substring(index, index + ch.length()).compareTo(ch) == 0)
        {
            return true;
        }
        return false;
    }

    public boolean isStartIdentificator()
    {
        if (isLetter() || isChar('_'))
        {
            return true;
        }
        return false;
    }

    public String readIdentificator() throws ParserException
    {
        if (!isStartIdentificator())
        {
            throw new ParserException(this, index, Localisation.getString("parserIdentificatorExpected"));
        }
        StringBuilder ident = new StringBuilder();
        // The first character is read through readChar; the rest (letters, digits and underscores)
        // are taken directly, and none of them can be a newline.
        ident.append(readChar());
        while (!isEnd())
        {
            char ch = text.charAt(index);
            if (Character.isLetterOrDigit(ch) || (ch == '_'))
            {
                index++;
                ident.append(ch);
            }
            else
            {
                break;
            }
        }
        return ident.toString();
    }

    /**
     * Consumes str exactly or throws without moving; null is a no-op.
     */
    public void skipString(String str) throws ParserException
    {
        if (str == null)
        {
            return;
        }

        if (!(index + str.length() <= text.length() && (text.substring(index, index + str.length()).compareTo(str) == 0)))
        {

            throw new ParserException(this, index, Localisation.getString("parserWordExpected") + " " + str);
        }
        index += str.length();
    }

    public void returnChar()
    {
        if (index > 0)
        {
            index--;
        }
    }

    public void returnChar(int okolik)
    {
        index -= okolik;
        if (index < 0)
        {
            index = 0;
        }
    }

    public void skipChar()
    {
        if (!isEnd())
        {
            IncLineOnEOL();
            index++;
        }
    }

    /**
     * Returns char 0 at the end of the text, so callers switching on it land in their default
     * case.
     */
    public char getChar()
    {
        if (!isEnd())
        {
            return text.charAt(index);
        }
        return 0;
    }

    /**
     * Repeats whitespace and comment skipping until a pass moves nothing, so mixed runs such as
     * spaces, a comment, a newline and another comment are all skipped.
     */
    public void skipTrimComment()
    {
        int previous;
        do
        {
            previous = index;
            skipTrim();
            skipComment();
        }
        while (previous != index);
    }

    public void skipTrim()
    {
        while (!isEnd() && Character.isWhitespace(text.charAt(index)))
        {
            IncLineOnEOL();
            index++;
        }
    }

    public void skipComment()
    {
        skipLineComment();
        skipMultiLineComment();
    }

    private void skipMultiLineComment()
    {
        if (!isString("/*"))
        {
            return;
        }
        index += 2;
        while (!isEnd())
        {
            if (isChar('*'))
            {
                IncLineOnEOL();
                index++;
                if (isChar('/'))
                {
                    IncLineOnEOL();
                    index++;
                    break;
                }
            }
            else
            {
                IncLineOnEOL();
                index++;
            }
        }
    }

    /**
     * Stops before the newline so that skipTrim consumes and counts it.
     */
    private void skipLineComment()
    {
        if (!isString("//"))
        {
            return;
        }
        while (!isEnd() && !isChar('\n'))
        {
            index++;
        }
    }

    /**
     * Clamps poz to the text, then counts newlines before it. The row is one plus that count, and
     * the column is the distance from the last newline. For example, in "ab\ncd" position 4 (the
     * d) gives row 2 and column 4 - 2 = 2.
     */
    protected void setXY(int poz)
    {
        poz = Math.min(text.length(), poz);
        poz = Math.max(poz, 0);

        // pozice posledniho konce radku pred poz, -1 pro prvni radek
        int h = -1;
        radek = 1;
        for (int i = 0; i < poz; i++)
        {
            if (text.charAt(i) == '\n')
            {
                radek++;
                h = i;
            }
        }
        sloupec = poz - h;
    }

    protected int getY()
    {
        setXY();
        return radek;
    }

    protected int getX()
    {
        setXY();
        return sloupec;
    }

    protected void setXY()
    {
        setXY(index);
    }

    protected int getY(int poz)
    {
        setXY(poz);
        return radek;
    }

    protected int getX(int poz)
    {
        setXY(poz);
        return sloupec;
    }
}
