package zenlalia.gui;

public class Main
{
	/**
	 * Runs the main frame
	 * @param args
	 */
	public static void main(String[] args)
	{
		// Starts the GUI. The command-line arguments are not passed on.
		MainPanel.main(null);
	}
}
