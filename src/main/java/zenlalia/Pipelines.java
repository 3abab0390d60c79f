/*
 * Groups several pipelines into one macro instruction: each pipeline parses one instruction in
 * order, then ";;" closes the group.
 */
package zenlalia;

public class Pipelines implements Parse
{

    private Pipeline[] pipelines;
    /**
     * Stage count of the longest pipeline, or -1 when there are no pipelines.
     */
    private int length;

    public Pipelines(Pipeline[] pipelines)
    {
        this.pipelines = pipelines;
        length = maxLength();
    }

    public int length()
    {
        return length;
    }

    private int maxLength()
    {
        int max = -1;
        for (int i = 0; i < pipelines.length; i++)
        {
            if (max < pipelines[i].length())
            {
                max = pipelines[i].length();
            }
        }
        return max;
    }

    public Pipeline getPipeline(int index)
    {
        return pipelines[index];
    }

    public int count()
    {
        return pipelines.length;
    }

    public MacroInstruction parse(Parser parser) throws ParserException, MemoryException
    {
        Instruction[] instructions = new Instruction[pipelines.length];
        parser.skipTrimComment();
        // The line mark is taken after leading whitespace, so it points at the first instruction
        // rather than at preceding blank lines.
        int begin = parser.getLinePosition();
        for (int i = 0; i < pipelines.length; i++)
        {
            instructions[i] = pipelines[i].parse(parser);
        }
        parser.skipTrimComment();
        // Nothing is skipped between the two reads, so the terminator must be written ";;" with
        // nothing in between.
        parser.readChar(';');
        parser.readChar(';');
        int end = parser.getLinePosition();
        MacroInstruction mi = new MacroInstruction(instructions);
        mi.setParseLineInterval(begin, end);
        return mi;
    }
}
