/*
 * Paints the simulator core's pipelines on a Swing panel in one of two layouts, chosen by the
 * style field that setStreamStyle, setStairsStyle and switchStyle change. paint always fills a
 * grey background, fetches the core from the VliwDlx singleton and stops if there is none. Stream
 * style draws each pipeline as a row of stage boxes showing instruction texts. Stairs style hands
 * off to drawStairsStyle, which stacks the recent macro-instructions from the bottom upward and
 * shifts each stage one clock column to the right. Stairs style pushes its scroll range to the
 * PipelinesPanel, so MyPipelinesPanel must be called before that style paints.
 */
package zenlalia.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import zenlalia.Core;
import zenlalia.MacroInstruction;
import zenlalia.Pipeline;
import zenlalia.Pipelines;
import zenlalia.VliwDlx;

public class DrawPipelines extends JPanel {
    /** Styly vykreslování */
    enum Style {
        /** Vykresluje pouze jednotlivé kroky pipelines. Dobré pro malý pipelines */
        STREAMSTYLE,
        /** Vykresluje pozici jednotlivých MI po pipelines */
        STAIRSSTYLE
    }

    /**
     * Stairs style is the starting layout; switchStyle flips between the two values.
     */
    private Style style = Style.STAIRSSTYLE;

    /**
     * Nastaví styl {@link Style#STREAMSTYLE}
     */
	public void setStreamStyle() {		style = Style.STREAMSTYLE;}
    /**
     *	Nastaví styl {@link Style#STAIRSSTYLE}
     */
    public void setStairsStyle() {		style = Style.STAIRSSTYLE;}

    /**
     * Set through MyPipelinesPanel and read only by drawStairsStyle, which sets its scroll bar and
     * reads back the scroll offset.
     */
    private PipelinesPanel pipelinesPanel = null;

    /**
     * Nastavení odkazu na Panel pro Pipelines
     * @param panel Odkaz na Panel pro Pipelines
     */
    public void MyPipelinesPanel(PipelinesPanel panel) {pipelinesPanel = panel;}

    /**
     * Přepnutí stylu.
     */
	public void switchStyle()
	{
        switch(style)
        {
            case STREAMSTYLE:
                style = Style.STAIRSSTYLE;
                break;
            case STAIRSSTYLE:
                style = Style.STREAMSTYLE;
                break;
        }
    }

    /**
     * Překreslení panelu
     * @param g Canvas pro kreslení
     */
    @Override
	public void paint(Graphics g)
	{
        // The background is filled before the core check, so the panel still shows grey when no
        // core exists.
        int panelWidth = getWidth(), panelHeight = getHeight();

		g.setColor(Color.GRAY);
		g.fillRect(0, 0, panelWidth, panelHeight);

		Core core = VliwDlx.get().core();
		if (core == null) return;

        Font font = g.getFont();
        // A 10-point copy of the current font; its line height h spaces the stream-style rows.
        Font smallFont = font.deriveFont(10f);
		g.setFont(smallFont);

		int h = g.getFontMetrics().getHeight();

        String nothing = "NOP";
        switch(style)
        {
            case STREAMSTYLE:
                {
                    // Stage j of pipeline i shows instruction i of macro-instruction j, or "NOP"
                    // when the array, the entry or that instruction is null.
                    MacroInstruction[] mis = core.getMacroInstructions();
                    for (int i = 0; i < core.getPipelines().count(); i++) {
                        Pipeline pip = core.getPipelines().getPipeline(i);

                        // Rows sit three line heights apart from y = 30, e.g. with h = 13 pipeline
                        // 1 is at 30 and pipeline 2 at 69, which leaves room for the stage-name
                        // box drawn 16 px above each row.
                        int pozY = 30 + i * 3 * h;

                        g.setColor(Color.BLACK);
                        // The connecting line runs through the boxes' middle from x = 10 to the
                        // left edge of the last stage box, e.g. 70 + 4 * 120 = 550 for five
                        // stages.
                        g.drawLine(10, pozY + h / 2 + 2, 70 + (pip.length() - 1) * 120, pozY + h / 2 + 2);

                        drawRecText(g, "Pipeline " + (i + 1), Color.BLACK, Color.ORANGE, 10, pozY);

                        for (int j = 0; j < pip.length(); j++) {
                            String text;
                            if (mis != null && mis[j] != null && mis[j].getInstruction(i) != null)
                                text = mis[j].getInstruction(i).toString();
                            else
                                text = nothing;

                            // Stage boxes start at x = 70 and are 120 px apart, with the stage
                            // name above each and the instruction text in a blue-violet box.
                            drawPartPipe(g, pip.stupen(j), text, Color.BLACK, Color.getHSBColor(.70f, .70f, 1.0f), 70 + j * 120, pozY);
                        }
                    }
                }
                break;
            case STAIRSSTYLE:
                drawStairsStyle(g);
                break;
        }
    }

    /**
     * Draws one block per recent macro-instruction, with one 15-px sub-row per pipeline, and a
     * clock-column grid on the right where each stage box lands.
     */
    private void drawStairsStyle(Graphics g) {
        int width = getWidth(), height = getHeight();

        g.setColor(Color.GRAY);
        g.fillRect(0, 0, width, height);

        Font font = g.getFont();
        Font smallFont = font.deriveFont(10f);
        g.setFont(smallFont);

        Core core = VliwDlx.get().core();
        if(core == null) return;
        // History index k is labelled -k below, so index 0 is drawn at the bottom and older
        // entries go upward; with an empty history only the background is drawn.
        MacroInstruction[] mis = core.getLastMIs();
        if(mis.length == 0) return;

        String nothing = "NOP";
        Pipelines pips = core.getPipelines();

        final int textLeft = 10;

        final int pipeLeft = 230;
        final int pipeTop = 25;
        final int pipeWidth = 34;
        final int pipeHeight = 15;
        final int macroPipeSpaceHeight = 3;
        // Height of one macro-instruction block, e.g. 4 pipelines give 4 * 15 + 3 = 63 px.
        final int macroPipeHeight = pips.count() * pipeHeight + macroPipeSpaceHeight;
        // Rounded up, so a partly visible block counts: height 300 gives ceil(275 / 63) = 5.
        final int taktuHeight = (int) Math.ceil((double)(height - pipeTop)/(double)(macroPipeHeight));
        // Rounded down to whole clock columns: width 600 gives floor(370 / 34) = 10.
        final int taktuWidth = (int) Math.floor((double)(width - pipeLeft)/pipeWidth);

        final int maxTaktuHeight = Math.min(mis.length, taktuHeight);
        final int maxTaktuWidth = Math.min(taktuWidth, maxTaktuHeight);
        int max = VliwDlx.get().core().getLastMIs().length;
        int topPositionMI;
        // When the blocks overflow the bottom, the newest block is pinned to the panel's bottom
        // edge and the scroll range grows by one. With 5 blocks, 25 + 5 * 63 = 340 >= 300, so the
        // block starts at 237.
        if(pipeTop + maxTaktuHeight * macroPipeHeight >= height) {
            topPositionMI = height - macroPipeHeight;
            max++;
        } else {
            topPositionMI = pipeTop + (maxTaktuHeight - 1) * macroPipeHeight;
        }
        // Blocks that have no matching clock column are taken off the scroll range.
        max -= (maxTaktuHeight - maxTaktuWidth);

        pipelinesPanel.SetScrollBar(max, maxTaktuWidth);

        // Number of newest history entries skipped. It is 0 when the scroll value equals max -
        // maxTaktuWidth, e.g. max 20, width 10 and scroll value 10 give 0, while scroll value 0
        // gives 10. It never goes below 0.
        final int val = Math.max(0, max - maxTaktuWidth - pipelinesPanel.getScrollValue());

        g.setColor(Color.ORANGE);

        String popisek = Localisation.getString("pipelinesHead");
        // The heading is centred over the 230-px text area, 12 px above the grid.
        g.drawString(popisek, (pipeLeft-g.getFontMetrics().stringWidth(popisek))/2, pipeTop - 12);

        g.setColor(Color.BLACK);

        if(maxTaktuWidth > 0) {
            // Time axis: a line with tick marks at each column edge, labelled i - width + 1 - val,
            // so with width 10 and val 0 the columns read -9 to 0.
            g.drawLine(pipeLeft, pipeTop - 10, pipeLeft + maxTaktuWidth * pipeWidth - 1, pipeTop - 10);
            for(int i = 0; i < maxTaktuWidth; i++) {
                int xx = pipeLeft + i * pipeWidth;
                g.drawLine(xx, pipeTop - 12, xx, pipeTop - 8);
                g.drawLine(xx + pipeWidth - 1, pipeTop - 12, xx + pipeWidth - 1, pipeTop - 8);

                String poradi = "" + (i - maxTaktuWidth + 1 - val);
                g.drawString(poradi, xx + (pipeWidth  - g.getFontMetrics().stringWidth(poradi))/2, pipeTop - 12);
            }
        }

        //cliping region
        g.setClip(0,pipeTop,width,height-pipeTop);

        //kurzor
        if(maxTaktuWidth > 0 && val == 0) {
            // Darkens the rightmost column only when the view shows the newest entries; the
            // full-height fill is cut to below pipeTop by the clip.
            g.setColor(Color.DARK_GRAY);
            g.fillRect(pipeLeft + (maxTaktuWidth - 1) * pipeWidth, 0, pipeWidth, height);
        }

        // A rotated copy of the context so the order labels run vertically on the left edge; it is
        // disposed after the loop and leaves g unrotated.
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.rotate(-(Math.PI / 2.0));
        // Stops at the number of visible blocks or at the end of the history, whichever comes
        // first, which also keeps macro + val a valid index.
        for(int macro = 0; macro < maxTaktuHeight && macro + val < mis.length ; macro++) {
            int yy = topPositionMI + macroPipeSpaceHeight;

            g.setColor(Color.BLUE);
            g.drawLine(0, yy, 20, yy);
            // The label is the entry's age, e.g. 0, -1, -2 going upward.
            String poradi = String.valueOf(-(macro + val));
            g2d.setColor(Color.WHITE);
            g2d.drawString(poradi, -(yy + g.getFontMetrics().stringWidth(poradi) + 2), 10);
            g2d.setColor(Color.BLUE);
            // The macro-instruction's code order, drawn higher in the block at two thirds of its
            // height.
            g2d.drawString(getMIOrder(mis, macro + val), -(yy + macroPipeHeight * 2/3), 10);

            for(int ins = 0; ins < pips.count(); ins++) {
                final Pipeline pipka = pips.getPipeline(ins);
                int topPositionIns = topPositionMI + ins * pipeHeight;

                Color color;
                // An entry k cycles old sits in stage k, so the name background takes that stage's
                // colour. Once k reaches the pipeline length it turns grey.
                if(macro + val < pipka.length()) {
                    color = hashColor(pipka.stupen(macro + val));
                } else {
                    color = Color.GRAY;
                }
                String instr = getInstructionName(mis, macro + val, ins, nothing);

                g.setColor(color);
                // The colour strip matches the text's width and the 3-px offset that drawText
                // uses.
                g.fillRect(textLeft + 3, topPositionIns + 6, g.getFontMetrics().stringWidth(instr), pipeHeight - 4);

                //instruction text
                drawText(g, getInstructionName(mis, macro + val, ins, nothing), Color.BLACK, textLeft, topPositionIns);

                //pipeline steps
                for(int stupen = 0; stupen < pipka.length(); stupen++) {
                    // Column for this stage: the newest block's stage 0 falls in the rightmost
                    // column, each later stage moves one column right and each older block one
                    // column left. With width 10, block 2 and stage 1 this gives column 8, and
                    // columns outside 0 to width - 1 are skipped.
                    int where = maxTaktuWidth - macro + stupen - 1;
                    if(where >= 0 && where < maxTaktuWidth) {
                        String text = pipka.stupen(stupen);
                        // One pixel less than the column width leaves a gap between neighbouring
                        // boxes.
                        drawRecText(g, text, Color.BLACK, hashColor(text), pipeLeft + where * pipeWidth, topPositionIns, pipeWidth - 1);
                    }
                }
            }

            // The next, older block is drawn one block height higher.
            topPositionMI -= macroPipeHeight;
        }
        g2d.dispose();
    }

    /**
     * Returns nul when the array, the macro-instruction or its instruction for that pipeline is
     * null; macroindex must be within the array.
     */
    private String getInstructionName(MacroInstruction[] mis, int macroindex, int instindex, String nul) {
        if (mis != null && mis[macroindex] != null && mis[macroindex].getInstruction(instindex) != null)
            return mis[macroindex].getInstruction(instindex).toString();
        return nul;
    }

    private String getMIOrder(MacroInstruction[] mis, int macroindex) {
        if (mis != null && mis[macroindex] != null)
            return String.valueOf(mis[macroindex].getCodeOrder());
        return "";
    }

    /**
     * Fixed colours for IF, ID, WB, MEM and EX, a dark red for other names starting with EX, and a
     * hash-derived colour for the rest.
     */
    public static Color hashColor(String text) {
        if(text == "IF")
            return Color.YELLOW;
        if(text == "ID")
            return Color.ORANGE;
        if(text == "WB")
            return Color.BLUE;
        if(text == "MEM")
            return Color.GREEN;
        if(text == "EX")
            return Color.RED;
        if(text.startsWith("EX"))
            return Color.getHSBColor(10f / 360f, 230f / 255f, 120f / 255f);

        byte hod = 0;
        // Each character adds its offset from 'A' to 27 times the running value, and the byte cast
        // keeps the result in -128..127. E.g. "M" gives 12.
        for(int i = 0; i < text.length(); i++) hod = (byte)(hod * 27 + (text.charAt(i) - 'A'));
        // The signed byte maps to a value in 0 to 1, which sets hue, saturation and brightness.
        float fhod = hod/256.0f  + 0.5f;
        // For "M", 12 / 256 + 0.5 gives about 0.547, which is both hue and brightness, with
        // saturation 0.453; an empty string gives 0.5 for all three.
        return Color.getHSBColor(fhod, 1.0f - fhod,  fhod);
    }

    /**
     * Vykreslení stupně pipeline: nad textem se vykreslí název stupně.
     * @param g
     * @param name Název stupně
     * @param text Text stupně
     * @param fore Barva textu
     * @param back Barva pozadí
     * @param left Levý horní roh X
     * @param top Levý horní roh Y
     */
    public void drawPartPipe(Graphics g, String name, String text, Color fore, Color back, int left, int top) {
		// The stage name sits in its own box 5 px right of and 16 px above the text box.
		drawRecText(g, name, fore, hashColor(name), left + 5, top - 16);
		drawRecText(g, text, fore, back, left, top);
	}

    /**
     * Vykreslení textu zadanou barvou
     * @param g
     * @param text Text
     * @param fore Barva písma
     * @param left Levý horní roh X
     * @param top Levý horní roh Y
     */
    public void drawText(Graphics g, String text, Color fore, int left, int top) {
        // The baseline is one font height below top, and x is offset by 3 px as in drawRecText.
        FontMetrics fm = g.getFontMetrics();
		int h = fm.getHeight();
		g.setColor(fore);
        g.drawString(text, left + 3, top + h);
	}

    /**
     * Vykreslení obdélníku velikosti textu s textem.
     * @param g
     * @param text Text
     * @param fore Barva písma
     * @param back Barva obdélníku
     * @param left Levý horní roh X
     * @param top Levý horní roh Y
     */
    public void drawRecText(Graphics g, String text, Color fore, Color back, int left, int top) {
		// The box is sized to the text plus 5 px each way: filled with back, then outlined and
		// lettered in fore.
		FontMetrics fm = g.getFontMetrics(); int h = fm.getHeight(); int w = fm.stringWidth(text);
		g.setColor(back);
		g.fillRect(left, top, w + 5, h + 5);
		g.setColor(fore);
        g.drawRect(left, top, w + 5, h + 5);
        g.drawString(text, left + 3, top + h);
	}

    /**
     * Vykreslení obdélníku zadané šířky s vystředěným textem.
     * @param g
     * @param text Text
     * @param fore Barva písma
     * @param back Barva obdélníku
     * @param left Levý horní roh X
     * @param top Levý horní roh Y
     * @param width Šířka obdélníku
     */
    public static void drawRecText(Graphics g, String text, Color fore, Color back, int left, int top, int width) {
        // The height is exactly one font height and the text is centred in width, with its
        // baseline 3 px above the bottom; text wider than width starts left of the box.
        FontMetrics fm = g.getFontMetrics(); int h = fm.getHeight(); int w = fm.stringWidth(text);
        g.setColor(back);
        g.fillRect(left, top, width, h);
        g.setColor(fore);
        g.drawRect(left, top, width, h);
        g.drawString(text, left + (width - w)/2, top + h - 3);
    }
}
