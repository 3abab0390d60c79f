/*
 * Paints a hex or decimal dump of the simulator memory, one line per fixed-size group of bytes,
 * starting at position. showSystem sets how many bytes a line holds, and showType sets how many
 * bytes make up one displayed value. Each value is read through Memory.getU and drawn in red when
 * Memory lists its address as accessed. setPosition keeps position inside memory and aligned to
 * the start of a line.
 */
package zenlalia.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

import zenlalia.Memory;
import zenlalia.MemoryException;

public class DrawMemory
        extends JPanel {

    int position;
    /**
     * These fields are read on each paint, but position stays aligned to the line length that was
     * in force when setPosition last ran.
     */
    public ShowType showType = ShowType.Byte;
    public ShowSystem showSystem = ShowSystem.Hexadecimal;

    public DrawMemory() {
        Font font = new Font("Courier New", Font.PLAIN, 11);
        setFont(font);
        setPosition(0);
        setPreferredSize(new Dimension(200, 24));
    }

    /**
     * Clamps to the range 0 to size-1, then rounds down to a multiple of the bytes per line; for
     * example, with 8 per line, 21 becomes 16.
     */
    public void setPosition(int position) {
        int size = Memory.get().getSize();
        if (position >= size) {
            position = size - 1;
        }
        if (position < 0) {
            position = 0;
        }
        this.position = (position / getCountPerLine()) * getCountPerLine();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Bytes per line: 4 in decimal and 8 otherwise.
     */
    public int getCountPerLine() {
        switch (showSystem) {
            case Decimal:
                return 4;
            default:
                return 8;
        }
    }

    public void paint(Graphics list) {
        Memory mem = Memory.get();
        int from = position;

        int size = mem.getSize();
        // Draws the smaller of the whole lines left in memory and the 12-pixel rows that fit. A
        // partial last line is not drawn; for example, 100 bytes from position 96 at 8 per line
        // gives 0 lines.
        int max = Math.min((size - from) / getCountPerLine(), getHeight() / 12);
        list.setColor(Color.GRAY);
        list.drawRect(0, 0, getWidth(), getHeight() - 2);
        for (int pos = 0; pos < max; pos++) {
            if ((pos & 1) == 0) {
                list.setColor(Color.getHSBColor(0.5f, 0.5f, 0.4f));
            } else {
                list.setColor(Color.getHSBColor(0.5f, 0.5f, 0.5f));
            }

            list.fillRect(1, pos * 12 + 3, getWidth() - 1, 12);
            list.setColor(Color.BLACK);
            drawMemoryLine(list, 44, (pos + 1) * 12, pos * getCountPerLine() + from);
        }
    }

    /**
     * Draws count/place values, spaced multX apart and right-aligned at about 7 pixels per
     * character, with the second half shifted 2 pixels. For example, hex with DWord gives 2 values
     * and multX = 15*4*8/8 = 60.
     */
    private void drawMemoryLine(Graphics list, int posX, int posY, int from) {
        Memory mem = Memory.get();
        int count = getCountPerLine();
        int mezera = 0;
        int value = 0;
        int place = getPlace();
        int countVar = count / place;
        int multX = 15 * place * 8 / count;
        for (int pos = 0; pos < countVar; pos++) {
            if (pos >= countVar / 2) {
                mezera = 2;
            } else {
                mezera = 0;
            }
            try {
                int position = pos * place + from;
                value = mem.getU(position, place);
                if (mem.containsListAccessAddress(position)) {
                    list.setColor(Color.RED);
                } else {
                    list.setColor(Color.BLACK);
                }
                String hod;
                // Hex pads each value to two digits per byte; Float reinterprets the value's bits
                // only in decimal mode, and all other cases print the int with Integer.toString.
                if (showSystem == ShowSystem.Hexadecimal) {
                    hod = hexaPadLeft(value, place * 2);
                } else if (showType == ShowType.Float) {
                    float f = Float.intBitsToFloat(value);
                    hod = Float.toString(f);
                } else {
                    hod = Integer.toString(value);
                }
                list.drawString(hod, (pos + 1) * multX - hod.length() * 7 + posX + mezera, posY);

            } catch (MemoryException ex) {
            }
        }
        list.setColor(Color.BLACK);
        list.drawString(hexaPadLeft(from, 4) + ':', 4, posY);
    }

    private String hexaPadLeft(int value, int place) {
        String hod = Integer.toHexString(value);
        for (int i = (place - hod.length()); i > 0; i--) {
            hod = '0' + hod;
        }
        return hod;
    }

    /**
     * Bytes per value are 1, 2 or 4; any other type, such as Float, reads 4 bytes so a float gets
     * all 32 bits.
     */
    private int getPlace() {
        switch (showType) {
            case Byte:
                return 1;
            case Word:
                return 2;
            case DWord:
                return 4;
            default:
                return 4;
        }
    }
}
