/*
 * Implements OR with an immediate operand. The ID stage defers to partID. The WB stage ORs the
 * source register from shadow[1] with the ImmediateValue in shadow[2] and writes the result to the
 * Register in params[0].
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

public class IOrI extends Instruction
{
  public IOrI(RegisterSet r, RegisterSet rs1, ParseImmediateValue n)
  {
    super(new Parse[]{r, rs1, n});
  }
  
  protected IOrI(Object[] params)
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
      (((Register)shadow[1]).get32()|((ImmediateValue)shadow[2]).getValue());
    }
  }
  
  @Override
  public IOrI parse(Parser parser) throws ParserException, MemoryException
  {
    return new IOrI((Object[])super.parse(parser));
  }
  
}
