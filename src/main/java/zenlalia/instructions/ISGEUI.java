/*
 * Unsigned greater-or-equal test of a register against an immediate. ID runs partID, and WB writes
 * 1 or 0 into the register held in params[0].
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

public class ISGEUI extends Instruction
{
  public ISGEUI(RegisterSet r, RegisterSet r1, ParseImmediateValue n)
  {
    super(new Parse[]{r, r1, n});
  }
  
  protected ISGEUI(Object[] params)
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
      // Both sides are reduced to their low 32 bits as non-negative longs before comparing. A
      // register holding -2147483648 becomes 2147483648, which is >= an immediate of 5, so 1 is
      // stored.
      r1.set32(((r2.get32() & 0xffffffffL) >= (r3.getValue() & 0xffffffffL)) ? 1: 0);
      return;
    }
  }
  
  @Override
  public ISGEUI parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISGEUI((Object[])super.parse(parser));
  }
  
}
