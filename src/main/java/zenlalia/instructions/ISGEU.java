/*
 * Unsigned greater-or-equal test of two registers. At WB each source value is masked with
 * 0xffffffffL into a non-negative long, so the sign bit counts as magnitude, and the destination
 * gets 1 or 0.
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

public class ISGEU extends Instruction
{
  public ISGEU(RegisterSet r, RegisterSet r1, RegisterSet r2)
  {
    super(new Parse[]{r, r1, r2});
  }

  protected ISGEU(Object[] params)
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
      Register r3 = (Register) shadow[2];
      // Example: -1 against 1 compares 4294967295 >= 1, so 1 is stored where the signed ISGE would
      // store 0.
      r1.set32(((r2.get32() & 0xffffffffL) >= (r3.get32() & 0xffffffffL)) ? 1: 0);
      return;
    }
  }
  
  @Override
  public ISGEU parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISGEU((Object[])super.parse(parser));
  }
  
}
