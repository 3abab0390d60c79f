/*
 * Unsigned greater-than test of a register against an immediate. At WB both values are cut to
 * their low 32 bits as non-negative longs, and the destination register receives 1 or 0. ID runs
 * partID.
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

public class ISGTUI extends Instruction
{
  public ISGTUI(RegisterSet r, RegisterSet r1, ParseImmediateValue n)
  {
    super(new Parse[]{r, r1, n});
  }
  
  protected ISGTUI(Object[] params)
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
      // Example: register -2 (4294967294 unsigned) against immediate -1 (4294967295) stores 0,
      // while against immediate 7 it stores 1.
      r1.set32(((r2.get32() & 0xffffffffL) > (r3.getValue() & 0xffffffffL)) ? 1: 0);
      return;
    }
  }
  
  @Override
  public ISGTUI parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISGTUI((Object[])super.parse(parser));
  }
  
}
