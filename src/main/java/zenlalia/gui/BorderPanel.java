/*
 * Draws the line-number gutter beside the JTextArea that holds the program source, and lets the
 * user toggle breakpoints by clicking. SetMyTextArea must be called before painting, because the
 * row count and the panel height come from that text area. For each row, paint draws any
 * breakpoint marker and then either the line number or, when Memory reports a mark address for
 * that row, a four-digit hex address. If a program is loaded and showPC is on, rows where a
 * macro-instruction begins are then overdrawn in blue with that instruction's index. Clicks go
 * through ClickListener to setBreakPoint and then trigger a repaint.
 */
package zenlalia.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.JTextArea;

import zenlalia.Code;
import zenlalia.MacroInstruction;
import zenlalia.Memory;
import zenlalia.VliwDlx;

public class BorderPanel extends JPanel {

    /**
     * Keys are 1-based row numbers; only the presence of a key matters, since setBreakPoint always
     * stores null as the value.
     */
    private HashMap<Integer, MacroInstruction> breakPoints;

    public BorderPanel() {
        Font font = new Font("Courier New", Font.PLAIN, 11);
        setFont(font);
        addMouseListener(new ClickListener(this));
        breakPoints = new HashMap<Integer, MacroInstruction>();
    }

    public int getRowCount() {
        return textArea.getLineCount();
    }

    public int getWidthPanel() {
        // Digits needed for the largest row number: 99 rows give ceil(log10(100)) = 2, and 100
        // rows give ceil(log10(101)) = 3.
        return (int) Math.ceil(Math.log10(getRowCount() + 1));
    }

    private int getHeightChar() {
        return getFontMetrics(getFont()).getHeight();
    }

    public int getWidthChar(char ch) {
        return getFontMetrics(getFont()).charWidth(ch);
    }

    /**
     * The width is fixed at three digits plus two characters of padding, whatever getWidthPanel
     * returns. The height is at least 10000 pixels, and the preferred size is reset only when the
     * height changes.
     */
    public void MakePanel() {
        int widthPanel = 3;
        int widthChar = getFontMetrics(getFont()).charWidth('8');

        int height = Math.max(textArea.getPreferredSize().height, textArea.getHeight());
        height = Math.max(10000, height);
        if (height != getPreferredSize().getHeight()) {
            setPreferredSize(new Dimension((widthPanel + 2) * widthChar, height));
        }
    }

    /**
     * The size is recomputed on every paint before the background and the gray right-hand border
     * are drawn.
     */
    public void paint(Graphics g) {
        MakePanel();
        Dimension d = getPreferredSize();
        g.setColor(java.awt.Color.LIGHT_GRAY);
        g.fillRect(0, 0, d.width, d.height);
        g.setColor(java.awt.Color.GRAY);
        g.drawLine(d.width - 1, 0, d.width - 1, d.height);
        DrawRows(g);
    }
    private boolean showPC = true;

    public void setShowProgramCounterLines(boolean pc) {
        showPC = pc;
    }

    public boolean getShowProgramCounterLines() {
        return showPC;
    }

    /**
     * Rows are 1-based: the baseline of row i is at heightChar*i - 4, and each number is
     * right-aligned 3 pixels inside the preferred width.
     */
    private void DrawRows(Graphics g) {
        boolean pc = showPC;
        if (VliwDlx.get().core() == null || VliwDlx.get().core().getCode() == null) {
            pc = false;
        }
        int rowCount = getRowCount();
        int heightChar = getFontMetrics(getFont()).getHeight();
        int widthChar = getWidthChar('8');
        g.setFont(getFont());
        g.setColor(Color.BLACK);
        for (int i = 1; i <= rowCount; i++) {
            if (isBreakPoint(i)) {
                g.setColor(Color.RED);
                g.fillRect(4, heightChar * i - 12, 30, 9);
                g.setColor(Color.GREEN);
                g.fillRect(7, heightChar * i - 9, 3, 3);
            }
            // getMarkAddress takes a 0-based row; -1 means the row has no address, so the plain
            // line number is shown.
            int adresa = Memory.get().getMarkAddress(i - 1);
            String cislo;
            if (adresa == -1) {
                cislo = String.valueOf(i);
                g.setColor(Color.BLACK);
            } else {
                cislo = hexaPadLeft(adresa, 4);
                g.setColor(Color.getHSBColor(0.5f, 0.5f, 0.4f));
            }
            g.drawString(cislo, getPreferredSize().width - cislo.length() * widthChar - 3, heightChar * i - 4);
        }
        // lastrow only skips instructions that start on the same line as the one before them. The
        // loop stops at the first instruction whose line lies past the text area's row count.
        if (pc == true) {
            Code code = VliwDlx.get().core().getCode();
            int lastrow = -1;
            for (int i = 0; i < code.getCount(); i++) {
                int radek = code.getMI(i).getLineBegin() + 1;
                if (radek > rowCount) {
                    break;
                }
                if (lastrow != radek) {
                    lastrow = radek;
                    g.setColor(Color.LIGHT_GRAY);
                    // Blanks the left 33 pixels of the row and redraws any breakpoint marker, so
                    // the blue index replaces what the first loop drew there.
                    g.fillRect(0, heightChar * radek - 12, 33, 9);
                    if (isBreakPoint(radek)) {
                        g.setColor(Color.RED);
                        g.fillRect(4, heightChar * radek - 12, 30, 9);
                        g.setColor(Color.GREEN);
                        g.fillRect(7, heightChar * radek - 9, 3, 3);
                        g.setColor(Color.BLACK);
                    }
                    String cislo = String.valueOf(i);
                    g.setColor(Color.BLUE);
                    g.drawString(cislo, getPreferredSize().width - cislo.length() * widthChar - 3, heightChar * radek - 4);
                }
            }
        }
    }

    /**
     * Adds leading zeros up to place digits and leaves longer values unchanged; for example, 0x1a
     * with 4 gives "001a".
     */
    private String hexaPadLeft(int value, int place) {
        String hod = Integer.toHexString(value);
        for (int i = (place - hod.length()); i > 0; i--) {
            hod = '0' + hod;
        }
        return hod;

    }

    JTextArea textArea;

    public void SetMyTextArea(JTextArea area) {
        textArea = area;
        setFont(textArea.getFont());
        setPreferredSize(new Dimension(getWidthChar('8') * 2, textArea.getPreferredSize().height));
        MakePanel();
    }

    /**
     * Takes a y pixel and divides it by the row height to get a 0-based row; for example, y=35
     * with a height of 15 gives row 2, which is stored as key 3. Rows below the last line or above
     * zero are ignored, and a second click on a row removes its breakpoint.
     */
    public void setBreakPoint(int top) {
        top = top / getHeightChar();
        if (top >= textArea.getLineCount() || top < 0) {
            return;
        }
        Integer i = new Integer(top + 1);
        if (breakPoints.containsKey(i)) {
            breakPoints.remove(i);
        } else {
            breakPoints.put(i, null);
        }
    }

    public boolean isBreakPoint(int line) {
        return breakPoints.containsKey(new Integer(line));
    }

    /**
     * Reacts only to clicks and repaints right away so the marker change shows; the other mouse
     * events do nothing.
     */
    public class ClickListener implements MouseListener {

        private BorderPanel bp;

        public ClickListener(BorderPanel bp) {
            this.bp = bp;
        }

        public void mouseClicked(MouseEvent e) {
            bp.setBreakPoint(e.getY());
            bp.repaint();
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }
    }
}
