/*
 * Named set of registers, kept both in a map for lookup by name and in a list that preserves
 * insertion order for lookup by index. Names are unique, and adding a register marks it as in a
 * set. Parsing reads an identifier and returns the register with that name.
 */
package zenlalia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import zenlalia.gui.Localisation;

public class RegisterSet implements Parse
{

    private String name;
    private HashMap<String, Register> mnozina;
    private ArrayList<Register> mnozinaList;

    public RegisterSet(String name)
    {
        this.name = name;
        mnozina = new HashMap<String, Register>();
        mnozinaList = new ArrayList<Register>();
    }

    public String getName()
    {
        return name;
    }

    public boolean addRegister(Register reg)
    {
        if (reg == null)
        {
            return false;
        }

        if (containsRegister(reg.getName()))
        {
            return false;
        }

        mnozina.put(reg.getName(), reg);
        mnozinaList.add(reg);
        reg.setInSet(true);
        return true;
    }

    public void addRegisterSet(RegisterSet regSet)
    {
        // Goes through the other set's map, so order follows the hash map rather than insertion
        // order. Names already present are skipped, and the same Register objects become shared by
        // both sets.
        Collection<Register> reg = regSet.mnozina.values();
        Iterator<Register> it = reg.iterator();
        while (it.hasNext())
        {
            addRegister(it.next());
        }
    }

    public Register getRegister(String nazev)
    {
        return mnozina.get(nazev);
    }

    public boolean containsRegister(String nazev)
    {
        return mnozina.containsKey(nazev);
    }

    public boolean containsRegister(Register reg)
    {
        return mnozina.containsValue(reg);
    }

    public Object parse(Parser p) throws ParserException
    {
        p.skipTrimComment();
        Register reg = null;
        try
        {
            reg = mnozina.get(p.readIdentificator());
        }
        catch (Throwable e)
        {
            if (reg == null)
            {
                throw new ParserException(p, p.getPosition(), Localisation.getString("parserRegisterExpected"));
            }
            return reg;
        }
        if (reg == null)
        {
            throw new ParserException(p, p.getPosition(), Localisation.getString("parserRegisterExpected"));
        }
        else
        {
            return reg;
        }
    }

    public int size()
    {
        return mnozinaList.size();
    }

    public Register getRegister(int index)
    {
        // An out-of-range index returns null.
        if (index >= 0 && index < size())
        {
            return mnozinaList.get(index);
        }
        else
        {
            return null;
        }
    }

    public void resetAllRegisters()
    {
        for (Register r : mnozinaList)
        {
            // Goes through setValue, so read-only registers keep their value while the others are
            // zeroed and flagged as modified.
            r.setValue(0);
        }
    }

    public void ResetModifiedRegisters()
    {
        for (Register r : mnozinaList)
        {
            r.ResetModified();
        }
    }
}
