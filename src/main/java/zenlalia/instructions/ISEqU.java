/*
 * Unsigned equality test of two registers. At WB both shadow source values are widened to long
 * with a 32-bit mask, and the destination in params[0] gets 1 if they match and 0 if not.
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

public class ISEqU extends Instruction
{
  public ISEqU(RegisterSet r, RegisterSet r1, RegisterSet r2)
  {
    super(new Parse[]{r, r1, r2});
  }

  protected ISEqU(Object[] params)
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
      // The mask maps each int into 0..4294967295. For -1 in both registers each side becomes
      // 4294967295 and the destination gets 1. This branch has no return, but it is the last
      // statement.
      r1.set32((r2.get32() & 0xffffffffL) == (r3.get32() & 0xffffffffL) ? 1:0);
    }
  }
  
  @Override
  public ISEqU parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISEqU((Object[])super.parse(parser));
  }
  
}
