package zenlalia.gui;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

import zenlalia.Core;
import zenlalia.Instruction;
import zenlalia.MacroInstruction;
import zenlalia.Pipeline;
import zenlalia.VliwDlx;
import zenlalia.instructions.INop;

/**
 * <b>Vlastni obsah okna se zdrojovym kodem.</b><br>
 * Obsahuje cast s programem.
 * 
 */
public class SourcePanel extends JTextArea {

	UndoManager manager = new UndoManager();

	private BorderPanel bPanel; // ukazatel na BorderPanel

	/**
	 * konstruktor
	 * 
	 */
	public SourcePanel() {
		// Every document edit is recorded here, so Undo and Redo can step through them.
		getDocument().addUndoableEditListener(manager);

		// font textu programu a ref. pipeline
		Font font = new Font("Courier New", Font.PLAIN, 11);
		this.setFont(font);
		this.setLineWrap(false); // bez zalamovani radku
		this.setTabSize(3);
	}

	/**
	 * Krok zpet - undo.
	 */
	public void Undo() {
		try {
			manager.undo();
		} catch (CannotUndoException e) {
			// A beep is the only feedback when there is nothing to undo.
			Toolkit.getDefaultToolkit().beep();
		}
	}

	/**
	 * Krok vpred - redo.
	 */
	public void Redo() {
		try {
			manager.redo();
		} catch (CannotRedoException e) {
			Toolkit.getDefaultToolkit().beep();
		}
	}

	/**
	 * Nastaveni ukazatele na nadrazeny objekt {@link BorderPanel}.
	 * 
	 * @param bp
	 *            objekt BorderPanel
	 */
	public void SetMyBorderPanel(BorderPanel bp) {
		this.bPanel = bp;
	}

	/**
	 * Prekresleni cele komponenty a nadrazeneho BorderPanelu.
	 * 
	 * @param g
	 *            graficky kontext
	 */
	public void paint(Graphics g) {
		super.paint(g);
		// SetMyBorderPanel must be called before the first paint, or bPanel is still null here.
		bPanel.repaint();
	}

	/**
	 * zvyrazni v textu programu instrukce, ktere jsou prave v pipeline
	 */
	public void resetHighlighting() {

		// ukazatel na jadro; pokud je null, nedelaji se zadne pokusy o
		// zobrazovani
		Core core = VliwDlx.get().core();
		// Without a core there is nothing to highlight, so the existing highlights stay.
		if (core == null)
			return;

		Highlighter hl = this.getHighlighter();

		// pole macroinstrukci
		MacroInstruction mis[] = core.getMacroInstructions();

		Instruction ins = new INop();

		// Old highlights are cleared first, so instructions that have left the pipeline lose their
		// color.
		hl.removeAllHighlights();
		for (int i = 0; i < core.getPipelines().count(); i++) {

			Pipeline pip = core.getPipelines().getPipeline(i);
			// j indexes both the stage and the macroinstruction array, so mis needs at least
			// pip.length() entries. Going from the last stage down leaves ins holding the
			// instruction in the lowest stage.
			for (int j = pip.length() - 1; j >= 0; j--) {
				if ((mis != null) && (mis[j] != null)
						&& (mis[j].getInstruction(i) != null)) {
					Highlighter.HighlightPainter painter = new DefaultHighlighter.DefaultHighlightPainter(
							DrawPipelines.hashColor(pip.stupen(j)));

					ins = mis[j].getInstruction(i);
					try {
						// Offsets outside the text are ignored, and that instruction simply stays
						// unhighlighted.
						hl.addHighlight(ins.getParseBegin(), ins.getParseEnd(), painter);
					} catch (BadLocationException ex) {
					}
				}
			}
		}

		// umisteni kurzoru na posledni zvyraznenou instrukci
		if ((mis != null) && (mis[0] != null)) {
			try {
				// If no instruction was found, ins is still the INop made above. Any failure to
				// place the caret is ignored.
				this.setCaretPosition(ins.getParseBegin());
			} catch (Exception ex) {
			}
		}
	}
}
