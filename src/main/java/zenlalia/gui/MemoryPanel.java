package zenlalia.gui;

import java.awt.Dimension;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

import zenlalia.Memory;

/**
 * Ovládací panel pro zobrazení a ovládaní paměti {@link Memory}
 *
 */
public class MemoryPanel  extends JPanel {
    /**
     * The scroll bar works in memory lines, not bytes. Its value times the count per line gives
     * the first address shown.
     */
    JScrollBar scroll;
    DrawMemory dm = new DrawMemory();

    /**
     * Vytvoří a sestaví komponenty v panelu. Umistí do něj komponentu pro zobrazení
     * a připojuje na posuvník {@link AL}
     */
    public MemoryPanel() {
        scroll = new JScrollBar(JScrollBar.VERTICAL);
        scroll.setSize(16, 100);
        scroll.setMinimum(0);
        scroll.addAdjustmentListener(new AL(this));

        // The scroll bar must be created before reset, because reset sets its range and value.
        reset();

        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        add(dm);
        add(scroll);
        
        setPreferredSize(new Dimension(200, 100));
    }

    /**
     * Provede reset na panel, vyresetuje nastaveni na komponente pro zobrazení, vrátí se na začátek paměti.
     * {@link #smallReset()}, {@link #scroll} {@link JScrollBar#setValue(int)} na 0
     */
    public void reset() {
        smallReset();
        scroll.setValue(0);
    }

    /**
     * Nastaví pozici na index v paměti programu
     * @param index Pozice ukazatele v paměti
     */
    public void setPosition(int index) {
        dm.setPosition(index);
    }

    /**
     * Increment in memory {@link DrawMemory}
     * @param count Number of positions that move in memory
     */
    public void incrementPosition(int count) {
        dm.setPosition(dm.getPosition() + count);
    }

    /**
     * Get memory {@link DrawMemory} position if current selected.
     * @return current position
     */
    public int getPosition() {
	    return dm.getPosition();
    }

    /**
     * "Uklidní" pohled paměti podle aktuální velikosti paměti,
     * Adjusts view of memory {@link DrawMemory} according to the actual memory size {@link Memory#getSize()}
     */
    public void smallReset() {
        // The maximum is the number of whole lines. For example, 1024 units at 16 per line give
        // 64.
        scroll.setMaximum(Memory.get().getSize()/dm.getCountPerLine() );
        scroll.setVisibleAmount(1);
        scroll.setBlockIncrement(8);
        // Keeps the scroll bar on the line that holds the current position after the line width
        // changes.
        scroll.setValue(dm.getPosition() / dm.getCountPerLine());
    }

    protected class AL implements AdjustmentListener {
        MemoryPanel mp;
        public AL(MemoryPanel mp) {this.mp = mp;}


        /**
         * Event that fires when {@link #scroll} slides
         * @param e Odkaz na událost scrollování
         */
        public void adjustmentValueChanged(AdjustmentEvent e) {
            // Turns the scroll line back into a memory index. For example, line 3 at 16 per line
            // gives position 48.
            mp.dm.setPosition(e.getValue() * dm.getCountPerLine());
            mp.repaint();
        }
    }
}
