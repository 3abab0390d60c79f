/*
 * Stores a register's byte value into memory. ID runs partID. MEM reads the address from the
 * DataAddress in shadow[0] and writes the register's 8-bit value there through the Memory instance
 * returned by Memory.get().
 */
package zenlalia.instructions;

import zenlalia.DataAddress;
import zenlalia.Instruction;
import zenlalia.Memory;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.ParseDataAddress;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

public class ISB extends Instruction
{
  /**
   * Operands are the address first and then the source register, which matches the shadow indexes
   * 0 and 1 that the MEM stage reads.
   */
  public ISB(ParseDataAddress pda, RegisterSet r1)
  {
    super(new Parse[]{pda, r1});
  }
  
  protected ISB(Object[] params)
  {
    super(params);
  }

  @Override
  public void execute(String part) throws MemoryException
  {
    if (part == "ID")
    {
      partID();
      return;
    }
    if (part == "MEM")
    {
      DataAddress da = (DataAddress)shadow[0];
      Register r = (Register)shadow[1];
      int adresa = da.getValue();
      // Only the value from getS8 is passed to setU8. Any MemoryException from the write
      // propagates out of execute, which declares it.
      Memory.get().setU8(adresa, r.getS8());
      return ;
    }
  }

  @Override
  public ISB parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISB((Object[])super.parse(parser));
  }

}
