/*
 * Parse error whose message is localized and includes the failing position. It also keeps that
 * position as a text index, as a one-based row and column, and the bare error text. Computing row
 * and column overwrites the parser's own scratch row and column.
 */
package zenlalia;

import zenlalia.gui.Localisation;

public class ParserException extends Exception
{

    int index, radek, sloupec;
    Parser p;
    String error;

    public ParserException(Parser p, int index, String chyba)
    {
        super(Localisation.getString("parserException") + " -> " + chyba + " "
                + Localisation.getString("parserAtThePosition")
                + " [" + p.getY(index) + ":" + p.getX(index) + "].");
        this.index = index;
        this.error = chyba;
        sloupec = p.getX(index);
        radek = p.getY(index);
    }

    public int getX()
    {
        return sloupec;
    }

    public int getY()
    {
        return radek;
    }

    public int getIndex()
    {
        return index;
    }

    public String getError()
    {
        return error;
    }
}
