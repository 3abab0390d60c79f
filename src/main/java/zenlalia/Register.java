/*
 * Holds one 32-bit register value with typed views: unsigned setters mask, signed ones
 * sign-extend, and float ones reinterpret the bits. Every setter is a no-op on a read-only
 * register and otherwise marks it modified until ResetModified is called. The inSet flag, set by
 * RegisterSet, switches toString between the bare name and the name with its value.
 */
package zenlalia;

public class Register implements Cloneable
{

    private String name;
    private int value;
    private boolean readOnly;
    private boolean isModified;
    private boolean inSet;

    public Register(String name)
    {
        this(name, false);
    }

    public Register(String name, boolean readOnly)
    {
        this.name = name;
        // Runs before readOnly is assigned, so even read-only registers start at 0; the modified
        // flag it sets is cleared below.
        setValue(0);
        this.readOnly = readOnly;
        isModified = false;
        inSet = false;
    }

    public String getName()
    {
        return name;
    }

    public boolean getInSet()
    {
        return inSet;
    }

    public void setInSet(boolean val)
    {
        inSet = val;
    }

    public boolean isModified()
    {
        return isModified;
    }

    public void ResetModified()
    {
        isModified = false;
    }

    public void setValue(int value)
    {
        if (!readOnly)
        {
            this.value = value;
            isModified = true;
        }
    }

    public void setFloat(float value)
    {
        if (!readOnly)
        {
            set32(Float.floatToIntBits(value));
            isModified = true;
        }
    }

    public float getFloat()
    {
        return Float.intBitsToFloat(value);
    }

    public void setU8(int value)
    {
        if (!readOnly)
        {
            this.value = value & 0xFF;
            isModified = true;
        }
    }

    public void setU16(int value)
    {
        if (!readOnly)
        {
            this.value = value & 0xFFFF;
            isModified = true;
        }
    }

    /**
     * For example, a value of 0x00001234 with setH16(0xABCD) becomes 0xABCD1234.
     */
    public void setH16(int value)
    {
        if (!readOnly)
        {
            // Replaces the upper half; the low half is kept.
            this.value = (this.value & 0xFFFF) | (value & 0xFFFF) << 16;
            isModified = true;
        }
    }

    public void set32(int value)
    {
        if (!readOnly)
        {
            this.value = value;
            isModified = true;
        }
    }

    public int getValue()
    {
        return value;
    }

    public int getU8()
    {
        return (value & 0xFF);
    }

    public int getU16()
    {
        return (value & 0xFFFF);
    }

    public int get32()
    {
        return value;
    }

    public void setS8(int value)
    {
        if (!readOnly)
        {
            // Sign-extends the low byte, e.g. setS8(0xFF) stores -1 while setU8(0xFF) stores 255.
            this.value = (byte) value;
            isModified = true;
        }
    }

    public void setS16(int value)
    {
        if (!readOnly)
        {
            this.value = (short) value;
            isModified = true;
        }
    }

    public int getS8()
    {
        return (byte) value;
    }

    public int getS16()
    {
        return (short) value;
    }

    @Override
    public Register clone()
    {
        Register r = null;
        try
        {
            r = (Register) super.clone();
            r.value = value;
            r.name = name;
            // super.clone copies every field, including readOnly and the modified state; the copy
            // is marked as outside any set, so it prints with its value.
            r.setInSet(false);
        }
        catch (CloneNotSupportedException ex)
        {
            ex.printStackTrace();
        };
        return r;
    }

    @Override
    public String toString()
    {
        if (getInSet())
        {
            return name;
        }
        else
        {
            // Registers whose name starts with "f" show their bits as a float.
            String val = name.startsWith("f") ? Float.toString(getFloat()) : Integer.toString(get32());

            return name + " [" + val + ']';
        }
    }
}
