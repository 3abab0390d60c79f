/*
 * Implements a three-register bitwise OR instruction. execute runs the inherited partID at the ID
 * stage. At WB it ORs the two source registers taken from shadow and stores the 32-bit result in
 * the destination register held in params[0].
 */
package zenlalia.instructions;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.Parse;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.Register;
import zenlalia.RegisterSet;

public class IOr extends Instruction
{
  public IOr(RegisterSet r, RegisterSet rs1, RegisterSet rs2)
  {
    super(new Parse[]{r, rs1, rs2});
  }
  
  protected IOr(Object[] params)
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
      ((Register)params[0]).set32
      (((Register)shadow[1]).get32()|((Register)shadow[2]).get32());
      return;
    }
  }
  
  @Override
  public IOr parse(Parser parser) throws ParserException, MemoryException
  {
    return new IOr((Object[])super.parse(parser));
  }
  
}
