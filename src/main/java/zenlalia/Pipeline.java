/*
 * Describes one pipeline as an ordered list of stage names and hands instruction parsing to its
 * instruction set. Looking up a stage by index returns null outside the range, and looking up by
 * name returns -1 when no stage matches.
 */
package zenlalia;

public class Pipeline implements Parse, Execute
{

    private String[] stupne;
    private InstructionSet is;

    public Pipeline(InstructionSet is, String[] stupne)
    {
        this.stupne = stupne;
        this.is = is;
    }

    public int length()
    {
        return stupne.length;
    }

    public String stupen(int i)
    {
        if (i >= 0 && i < stupne.length)
        {
            return stupne[i];
        }
        return null;
    }

    public int stupen(String s)
    {
        for (int i = 0; i < stupne.length; i++)
        {
            if (stupne[i] == s)
            {
                return i;
            }
        }
        return -1;
    }

    public Instruction parse(Parser parser) throws ParserException, MemoryException
    {
        return is.parse(parser);
    }

    public void execute(String part)
    {
    }
}
