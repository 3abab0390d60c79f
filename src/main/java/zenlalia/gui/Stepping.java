package zenlalia.gui;

import zenlalia.AllRegisterSets;

/**
 * <b>Vlakno, ktere opakovane provadi kroky programu.</b>
 * 
 */
public class Stepping extends Thread {

	private int pauseTime; // cas mezi jednotlivymi provedenimi "tiku"

	private int breakPoint; // the program will stop at the given address (-1
							// means no breakpoint)

	private volatile boolean stop; // zastavit cyklus?

	private MainPanel mp; // ukazatel na hlavni okno

	public Stepping(MainPanel mp) {
		this(mp, 200, -1);
	}

	public Stepping(MainPanel mp, int pauseTime) {
		this(mp, pauseTime, -1);
	}

	public Stepping(MainPanel mp, int pauseTime, int breakPoint) {
		this.pauseTime = pauseTime;
		this.mp = mp;
		this.breakPoint = breakPoint;

		setName("Pause thread"); // nastavi nazev vlakna
	}

	/**
	 * Posloupnost akci, kterou vlakno vykona.
	 * 
	 */
	public void run() {
		boolean vliwStop = false;
		// stop is reset on each run, so a call to endStepping made before start has no effect.
		stop = false;

		// hlavni cyklus vlakna
		do {
			try {
				// with a positive pause time every step is shown
				if (pauseTime > 0) {
					vliwStop = !mp.oneStep(true); // slow down
				} else {
					vliwStop = !mp.oneStep(false); // no slowing
				}
				// A pause of 0 runs the steps back to back. The pause also follows the last step.
				sleep(pauseTime);
			} catch (InterruptedException ex) {
				System.err.println("Intern\u00ed chyba - p\u0159ed\u010dasn\u011b vzbuzen\u00fd \u010dasova\u010d");
			}

			// stop when the breakpoint is reached
			if (breakPoint >= 0) {
				// The breakpoint is checked only after a whole step and compares the exact value
				// of pc.
				if (AllRegisterSets.get().getRegisterSet("V").getRegister("pc").getValue() == breakPoint)
					stop = true;
			}

		} while (!stop && !vliwStop);
		// end of the main loop of the thread

		stop = true;
		// The end of the program takes priority over a manual stop or a breakpoint in the status
		// text.
		if (vliwStop)
			mp.setStatusText(Localisation.getString("endOfProgram"));
		else if (stop)
			mp.setStatusText(Localisation.getString("stopProgram"));

		mp.callRepaint();
	}

	/**
	 * zastavi cyklus ve vlakne
	 */
	public void endStepping() {
		stop = true;
	}

	public int getPauseTime() {
		return pauseTime;
	}

	public void setPauseTime(int pauseTime) {
		// Negative values are clamped to 0, because Thread.sleep rejects negative times.
		if (pauseTime < 0)
			pauseTime = 0;
		this.pauseTime = pauseTime;
	}

}
