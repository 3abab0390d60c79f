/*
 * Signed less-or-equal test of two registers. WB writes 1 to the destination register in params[0]
 * when shadow[1] is not greater than shadow[2], and 0 otherwise. ID runs partID.
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

public class ISLE extends Instruction
{
  public ISLE(RegisterSet r, RegisterSet r1, RegisterSet r2)
  {
    super(new Parse[]{r, r1, r2});
  }

  protected ISLE(Object[] params)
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
      // Example: -7 against 2 stores 1, 2 against -7 stores 0, and equal values store 1.
      r1.set32((r2.get32() <= r3.get32()) ? 1: 0);
      return;
    }
  }
  
  @Override
  public ISLE parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISLE((Object[])super.parse(parser));
  }
}
