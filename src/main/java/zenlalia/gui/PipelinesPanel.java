package zenlalia.gui;

import java.awt.Adjustable;
import java.awt.BorderLayout;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * <b>Obsah panelu s grafem pipeline.</b><br>
 * Obsahuje panel {@link DrawPipelines} a scrollbar.
 *
 */
public class PipelinesPanel extends JPanel {

	DrawPipelines dp = new DrawPipelines(); // panel s grafem

	JScrollBar scroll = new JScrollBar(Adjustable.VERTICAL); // scrollbar

	/**
	 * konstruktor
	 * 
	 */
	public PipelinesPanel() {
		// The layout manager sets the real size, so this size only applies until the panel is laid
		// out.
		scroll.setSize(16, 100);
		// pridame na scrollbar "posluchace"
		scroll.addAdjustmentListener(new AL(this));

		// obsah panelu
		setLayout(new BorderLayout());
		add(dp, BorderLayout.CENTER);
		add(scroll, BorderLayout.EAST);

		// nastaveni scrollbaru
		ResetScrollBar();
		// Right after the reset the maximum and visible amount are both 0, so this call returns
		// early and changes nothing.
		SetScrollBar(0, 0);

		// ukazatel na tento objekt v zobrazovacim panelu pipeline
		dp.MyPipelinesPanel(this);
	}

	/**
	 * vrati hodnotu scrollbaru
	 * 
	 * @return hodnota scrollbaru
	 */
	public int getScrollValue() {
		return scroll.getValue();
	}

	/**
	 * nastavi scrollbar na standardni hodnoty
	 */
	public void ResetScrollBar() {
		scroll.setMinimum(0);
		scroll.setMaximum(0);
		scroll.setValue(0);
		scroll.setVisibleAmount(0);
		scroll.setBlockIncrement(1);
	}

	/**
	 * nastavi nove hodnoty scrollbaru
	 * 
	 * @param pocet
	 *            celkovy pocet radku grafu
	 * @param stranka
	 *            kolik je jich videt na panelu s grafem najednou
	 */
	public void SetScrollBar(int pocet, int stranka) {
		// A negative row count is ignored and the scrollbar keeps its old state.
		if (pocet < 0)
			return;

		// The old maximum is read before any change, because the thumb shift below needs the
		// difference.
		int str = scroll.getVisibleAmount();
		int max = scroll.getMaximum();

		// hodnoty se rovnaji puvodnim -> konec
		if ((max == pocet) && (str == stranka))
			return;

		scroll.setMinimum(0);
		if (max != pocet)
			scroll.setMaximum(pocet);
		if (stranka != str) {
			scroll.setVisibleAmount(stranka);
		}

		// posunuti posuvniku o pocet pribylych radku
		int val = scroll.getValue();
		// This keeps the view moving by the number of rows added. Example: max 10, value 4, new
		// count 13 gives value 7. Swing clamps the value to the scrollbar range.
		scroll.setValue(pocet - max + val);
	}

	/**
	 * posune posuvnik o pocet radku
	 * 
	 * @param count
	 *            o kolik se ma posunout
	 */
	public void IncrementScrollBar(int count) {
		// Swing clamps the result to the range, so too large a count stops at the end.
		scroll.setValue(scroll.getValue() + count);
	}

	/**
	 * objekt "posluchace" scrollbaru
	 * 
	 */
	protected class AL implements AdjustmentListener {
		PipelinesPanel pp; // ukazatel na objekt do ktereho patri

		public AL(PipelinesPanel pp) {
			this.pp = pp;
		}

		// je-li zmena hodnoty scrollbaru -> prekresli panel pipeline
		public void adjustmentValueChanged(AdjustmentEvent e) {
			// Any change of value, including the ones set in code, repaints the whole panel with
			// the chart.
			pp.repaint();
		}
	}

}
