package zenlalia.gui;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * Panel s dialogem pro otevreni a ulozeni zdrojoveho textu.
 */
public class FileChooserPanel extends JPanel {

	/** Dialog pro vyber souboru. */
	private JFileChooser chooser = new JFileChooser();

	/**
	 * Vrati dialog pro vyber souboru.
	 * @return Dialog pro vyber souboru.
	 */
	public JFileChooser get() {
		// The same chooser is returned each time, so it keeps its current directory between
		// opening and saving.
		return chooser;
	}

}
