/*
 * Stores a full 32-bit register value to memory. The MEM stage takes the target address from the
 * DataAddress in shadow[0] and the source Register from shadow[1], then calls set32 on the Memory
 * instance. ID only runs partID.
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

public class ISF extends Instruction
{
  public ISF(ParseDataAddress pda, RegisterSet r1)
  {
    super(new Parse[]{pda, r1});
  }
  
  protected ISF(Object[] params)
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
      // The whole get32 value is written, unlike the byte and halfword stores. A MemoryException
      // from set32 leaves execute uncaught, as its throws clause allows.
      Memory.get().set32(adresa, r.get32());
      return ;
    }
  }

  @Override
  public ISF parse(Parser parser) throws ParserException, MemoryException
  {
    return new ISF((Object[])super.parse(parser));
  }

}
