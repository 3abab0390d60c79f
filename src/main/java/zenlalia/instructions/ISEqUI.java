/*
 * Unsigned equality between a register and an immediate. ID runs partID. WB masks both the
 * register's 32-bit value and the immediate's value with 0xffffffffL before comparing, then writes
 * 1 or 0 to the register in params[0].
 */
package zenlalia.instructions;

import zenlalia.ImmediateValue;
import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.ParseImmediateValue;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

public class ISEqUI extends Instruction
{
  public ISEqUI(RegisterSet r, RegisterSet r1, ParseImmediateValue n)
  {
    super(new Parse[]{r, r1, n});
  }
  
  protected ISEqUI(Object[] params)
  {
    super(params);
  }
  
  @Override
  public void execute(String part)
  {
    if (part == "ID")
    {
      partID();
      return;
    }
    if (part == "WB")
    {
      Register r1 = (Register)params[0];
      Register r2 = (Register)shadow[1];
      ImmediateValue r3 = (ImmediateValue) shadow[2];
      // Masking keeps only the low 32 bits of each side as a non-negative long. For register -1
      // and immediate -1, both sides are 4294967295 and the result is 1.
      r1.set32(((r2.get32() & 0xffffffffL) == (r3.getValue() & 0xffffffffL)) ? 1: 0);
      return;
    }
  }
  
  @Override
  public ISEqUI parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISEqUI((Object[])super.parse(parser));
  }
  
}
