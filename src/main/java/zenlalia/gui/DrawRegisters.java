package zenlalia.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

import zenlalia.AllRegisterSets;
import zenlalia.Register;
import zenlalia.RegisterSet;

/**
 * Registry component able to draw content of registers sets
 */

public class DrawRegisters extends JPanel {
  /**
   * List that shows the register contents, one line per register.
   */
  protected JList jList;
  private JScrollBar scroll;

    /**
     * Create instance of registry drawer that's drawn in one column on swing {@link javax.swing.JList}
     */
	public DrawRegisters() {
      jList = new JList();
      setLayout(new GridLayout(1,1));
      add(jList);

      Font font = new Font("Courier New",Font.PLAIN,11);
      jList.setFont(font);
      jList.setCellRenderer(new MyCellRenderer());
  }

    /**
     * Get values which it draws.
     */
	public void resetValues() {
      // The list is rebuilt from scratch each time, in the order of the register sets and then the
      // registers.
      ArrayList<String> al = new ArrayList<String>(128);
      String str;

      Register r;
      RegisterSet rs;
      for (int i = 0; i < AllRegisterSets.get().size(); i++) {
          rs = AllRegisterSets.get().getRegisterSet(i);
          for (int j = 0; j < rs.size(); j++) {
              r = rs.getRegister(j);
              str = padLeft(r.getName(), 4, ' ') + ":";

              // This identity comparison matches only when the set name is the same String object
              // as the literal "F". Then the value is shown as a float.
              if(rs.getName() == "F") {
                str += padLeft(Float.toString(r.getFloat()), 20, ' ');
              }
              else {
                str += padLeft(Integer.toString(r.getValue()), 10, ' ') + " ";
                // The hex value is zero-padded to 8 digits. Negative values already produce 8 hex
                // digits.
                str += padLeft(Integer.toHexString(r.getValue()), 8, '0');
              }

              // The trailing " !" tells the renderer to colour this line red.
              if(r.isModified())
                  str += " !";

              al.add(str);
          }
      }
      
      jList.setListData(al.toArray());
  }

    /**
     * Pads a string from the left to the given length
     * @param value Source string
     * @param place Resulting length
     * @param znak Sign used for padding
     * @return Padded string
     */
    private String padLeft(String value, int place, char znak)
    {
        StringBuilder hod = new StringBuilder(value);

        // Strings that are already at least the target length are returned unchanged and are never
        // cut.
        for(int i = place - value.length(); i > 0; i--)
            hod.insert(0, znak);
        return hod.toString();
    }

    /**
     * Set scroll bar thats moves with owner registers.
     * @param scroll
     */
    public void setScrollBar(JScrollBar scroll) {this.scroll = scroll;}

    /**
     * Colors modified registers red.
     */
    private static class MyCellRenderer extends DefaultListCellRenderer {
        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            // Values that are not strings keep the default renderer look.
            if(!(value instanceof String)) return this;

            String s = (String) value;

            if(s.endsWith("!"))
                setForeground(Color.RED);
            else
                setForeground(Color.BLACK);

            return this;
        }
    }
}
