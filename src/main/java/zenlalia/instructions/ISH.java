/*
 * Stores a register's 16-bit value to memory. ID runs partID. MEM reads the address from the
 * DataAddress in shadow[0] and passes the register's getS16 value to setU16 on the Memory
 * instance.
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

public class ISH extends Instruction
{
  /**
   * Operands are the address and then the register, matching shadow[0] and shadow[1] in the MEM
   * stage.
   */
  public ISH(ParseDataAddress pda, RegisterSet r1)
  {
    super(new Parse[]{pda, r1});
  }
  
  protected ISH(Object[] params)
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
      // Only the halfword from getS16 is written. Any MemoryException from setU16 propagates out
      // of execute.
      Memory.get().setU16(adresa, r.getS16());
      return ;
    }
  }

  @Override
  public ISH parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISH((Object[])super.parse(parser));
  }

}
