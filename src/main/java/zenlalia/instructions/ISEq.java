/*
 * Sets a destination register to 1 when two source registers hold equal 32-bit values and to 0
 * otherwise. The work happens at the WB stage, and the ID stage runs the inherited partID.
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

public class ISEq extends Instruction
{
  public ISEq(RegisterSet r, RegisterSet r1, RegisterSet r2)
  {
    super(new Parse[]{r, r1, r2});
  }

  protected ISEq(Object[] params)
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
    // The comparison uses the shadow operands; the result goes to the register in params[0].
    if (part == "WB")
    {
      Register r1 = (Register)params[0];
      Register r2 = (Register)shadow[1];
      Register r3 = (Register) shadow[2];
      // Example: 5 and 5 store 1, while 5 and -5 store 0.
      r1.set32((r2.get32() == r3.get32()) ? 1: 0);
      return;
    }
  }
  
  @Override
  public ISEq parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISEq((Object[])super.parse(parser));
  }
}
