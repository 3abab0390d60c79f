/*
 * Signed less-or-equal test of a register against an immediate. WB compares get32 from the
 * Register in shadow[1] with getValue from the ImmediateValue in shadow[2] and writes 1 or 0 to
 * params[0]. Stages other than ID and WB do nothing.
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

public class ISLEI extends Instruction
{
  public ISLEI(RegisterSet r, RegisterSet r1, ParseImmediateValue n)
  {
    super(new Parse[]{r, r1, n});
  }

  protected ISLEI(Object[] params)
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
      // Example: register 3 against immediate 3 stores 1, and against immediate 2 it stores 0.
      r1.set32((r2.get32() <= r3.getValue()) ? 1: 0);
      return;
    }
  }
  
  @Override
  public ISLEI parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISLEI((Object[])super.parse(parser));
  }
}
