/*
 * Compares a source register with an immediate operand and writes 1 to the destination register on
 * equality, 0 otherwise. ID delegates to partID, WB does the comparison, and any other stage name
 * is ignored.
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

public class ISEqI extends Instruction
{
  public ISEqI(RegisterSet r, RegisterSet r1, ParseImmediateValue n)
  {
    super(new Parse[]{r, r1, n});
  }

  protected ISEqI(Object[] params)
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
      // The register value comes from get32 and the immediate from getValue. For 7 against 7 the
      // destination becomes 1, and for 7 against 8 it becomes 0.
      r1.set32((r2.get32() == r3.getValue()) ? 1: 0);
      return;
    }
  }
  
  @Override
  public ISEqI parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISEqI((Object[])super.parse(parser));
  }
}
