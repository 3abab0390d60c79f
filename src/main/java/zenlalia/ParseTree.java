/*
 * Maps names to objects with a character trie. addName walks one node per character, creating
 * missing ones, and stores the object on the last node; parse follows the input characters down
 * the same nodes. A repeated name replaces the stored object, and null or empty names are ignored.
 */
package zenlalia;

import java.util.HashMap;

public class ParseTree implements Parse
{

    private class Pointer
    {

        private Sibling sib = new Sibling();
        private Object object;
    }

    private class Sibling extends HashMap<Character, Pointer>
    {
    }
    /**
     * Children of the root, keyed by a name's first character.
     */
    private Sibling sib = new Sibling();

    public ParseTree()
    {
    }

    public void addName(String name, Object object)
    {
        if ((name == null) || (name.length() == 0))
        {
            return;
        }

        Sibling sHelp = sib;
        Pointer p = sHelp.get(name.charAt(0));
        for (int i = 0; i < name.length(); i++)
        {
            p = sHelp.get(name.charAt(i));
            if (p == null)
            {
                p = new Pointer();
                sHelp.put(name.charAt(i), p);
            }
            sHelp = p.sib;
        }
        p.object = object;
    }

    /**
     * Longest-prefix match. On a mismatch the failing character is left unread, and the last
     * matched node's object is returned, which may be null if that prefix is not a full name.
     */
    public Object parse(Parser p)
    {
        Pointer pointer = null;
        Pointer lpointer = null;

        Sibling s = sib;

        p.skipTrimComment();

        while (!p.isEnd())
        {
            pointer = s.get(p.getChar());
            if (pointer == null)
            {
                if (lpointer == null)
                {
                    return null;
                }
                else
                {
                    return lpointer.object;
                }
            }
            p.skipChar();
            lpointer = pointer;
            s = pointer.sib;
        }

        // Here pointer is null only if the text was already at its end after skipping whitespace
        // and comments.
        if (pointer == null)
        {
            return null;
        }
        else
        {
            return pointer.object;
        }
    }
}
