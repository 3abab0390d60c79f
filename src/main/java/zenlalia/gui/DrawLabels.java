/*
 * Shows a dialog that lists the data-section labels, one per row, each with its value as a hex
 * address and its name, on alternating gray backgrounds. resetValues reads the data label set from
 * the VliwDlx instance each time it is called, so the list shows a new parse only after it is
 * called again.
 */
package zenlalia.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import zenlalia.Label;
import zenlalia.LabelSet;
import zenlalia.VliwDlx;

public class DrawLabels
        extends JDialog {

    protected JList jList = new JList();
    private JPanel jPanel;
    private JScrollPane jScrollPanel;

    public DrawLabels(Frame parent, boolean modal) {
        super(parent, modal);
        this.jScrollPanel = new JScrollPane();
        this.jPanel = new JPanel();
        this.jPanel.setLayout(new GridLayout(1, 1));
        this.jPanel.add(jList);
        this.setTitle(Localisation.getString("dataLabelAddress"));
        Font font = new Font("Courier New", Font.PLAIN, 11);
        jList.setFont(font);
        jList.setCellRenderer(new MyCellRenderer());
        setSize(200, 200);
        jScrollPanel.setViewportView(jPanel);
        add(jScrollPanel);
    }

    /**
     * Entries follow the LabelSet index order. A value of 0x2c becomes "0x002c : name", and values
     * wider than four hex digits are shown in full.
     */
    public void resetValues() {
        ArrayList<String> al = new ArrayList<String>(128);
        String str;
        LabelSet labelSet = VliwDlx.get().getLabelDataSet();
        for (int i = 0; i < labelSet.size(); i++) {
            Label lab = labelSet.getLabel(i);
            str = "0x" + padLeft(Integer.toHexString(lab.getValue()), 4, '0');
            str += " : " + lab.getName();
            al.add(str);
        }
        jList.setListData(al.toArray());
    }

    /**
     * Inserts the fill character at the front until the string reaches place characters; longer
     * strings are returned unchanged.
     */
    private String padLeft(String value, int place, char znak) {
        StringBuilder hod = new StringBuilder(value);
        for (int i = (place - value.length()); i > 0; i--) {
            hod.insert(0, znak);
        }
        return hod.toString();
    }

    /**
     * Even rows are light gray and odd rows gray. Because this overwrites the background set by
     * the superclass, a selected string row has no distinct background. Values that are not
     * strings keep the default look.
     */
    private static class MyCellRenderer extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList list,
                Object value,
                int index,
                boolean isSelected,
                boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            if (!(value instanceof String)) {
                return this;
            }
            if ((index & 1) == 0) {
                setBackground(Color.LIGHT_GRAY);
            } else {
                setBackground(Color.GRAY);
            }
            return this;
        }
    }
}
