/*
 * Unsigned greater-than test of two registers. WB masks both shadow source values with 0xffffffffL
 * and stores 1 in the register from params[0] when the first is strictly larger, otherwise 0.
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

public class ISGTU extends Instruction
{
  public ISGTU(RegisterSet r, RegisterSet r1, RegisterSet r2)
  {
    super(new Parse[]{r, r1, r2});
  }

  protected ISGTU(Object[] params)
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
      // Example: -1 becomes 4294967295, so -1 against 2 stores 1, and any value against itself
      // stores 0.
      r1.set32(((r2.get32() & 0xffffffffL) > (r3.get32() & 0xffffffffL)) ? 1: 0);
      return;
    }
  }
  
  @Override
  public ISGTU parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISGTU((Object[])super.parse(parser));
  }
  
}
