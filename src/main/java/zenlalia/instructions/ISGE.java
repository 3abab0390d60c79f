/*
 * Signed greater-or-equal test between two registers. It writes 1 or 0 to the destination register
 * in params[0] during the WB stage, and ID runs partID.
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

public class ISGE extends Instruction
{
  public ISGE(RegisterSet r, RegisterSet r1, RegisterSet r2)
  {
    super(new Parse[]{r, r1, r2});
  }

  protected ISGE(Object[] params)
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
      // The comparison is on signed ints. -1 >= 1 is false, so 0 is stored, while 3 >= 3 stores 1.
      r1.set32((r2.get32() >= r3.get32()) ? 1: 0);
      return;
    }
  }
  
  @Override
  public ISGE parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISGE((Object[])super.parse(parser));
  }
}
