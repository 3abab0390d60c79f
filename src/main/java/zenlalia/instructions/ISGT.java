/*
 * Signed greater-than test of two registers. WB stores 1 in the destination register from
 * params[0] when shadow[1] exceeds shadow[2], and 0 otherwise. ID only calls partID.
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

public class ISGT extends Instruction
{
  public ISGT(RegisterSet r, RegisterSet r1, RegisterSet r2)
  {
    super(new Parse[]{r, r1, r2});
  }

  protected ISGT(Object[] params)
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
      // The comparison is strict: equal values such as 4 and 4 store 0, while -2 against -3 stores
      // 1.
      r1.set32((r2.get32() > r3.get32()) ? 1: 0);
      return;
    }
  }
  
  @Override
  public ISGT parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISGT((Object[])super.parse(parser));
  }
}
