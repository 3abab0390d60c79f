/*
 * Builds and runs the main window of a VLIW DLX processor simulator, with a pipelines view, a data
 * memory view, a register view, a source editor with a row header border, and a status bar showing
 * a counter. Menu items and mouse handlers call private handlers that act on the VliwDlx, Memory
 * and AllRegisterSets singletons and then call callRepaint to refresh the views from that shared
 * state. Compilation parses the editor text into memory and then into the simulator. Go,
 * go-to-label and step-by-step each start a Stepping object, and endStepping always ends the
 * current one before another is started or the simulator is reset. The open file and the title
 * text are kept in fields so that saving and switching language can rebuild the window title.
 */
package zenlalia.gui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.io.File;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import zenlalia.AllRegisterSets;
import zenlalia.Label;
import zenlalia.Memory;
import zenlalia.MemoryException;
import zenlalia.ParseMemory;
import zenlalia.Parser;
import zenlalia.ParserException;
import zenlalia.VliwDlx;

/**
 * Top-level frame that owns every view and the single current Stepping; it passes itself as the
 * owner argument to Stepping, PausaPanel and DrawLabels, so those objects hold a reference to this
 * frame and its public methods.
 */
public class MainPanel extends JFrame {
	
	JPanel p2;

	//vlastni komponenty
	private FileChooserPanel fileOpen;
	/**
	 * Pipeline drawing placed inside jPanel1 by initOthers; a wheel turn over jPanel1 scrolls it
	 * and a successful compilation resets its scroll bar.
	 */
	private PipelinesPanel drawPipelines;
	/**
	 * Data memory view inside jPanel2; the wheel moves its position by 16 per notch and Go To
	 * Address sets its position directly.
	 */
	private MemoryPanel memoryPanel;
	/**
	 * Register view shown in jScrollPane2's viewport; callRepaint refreshes it through
	 * resetValues.
	 */
	private DrawRegisters drawRegisters;
	/**
	 * Editor whose text compilation parses and file commands load and save; the Edit menu forwards
	 * here, and a BorderPanel is linked to it as the row header.
	 */
	private SourcePanel sourcePanel;
	/**
	 * The Stepping started by Go, Go To label or Step by Step, or null; endStepping ends it and
	 * sets it back to null, so this field holds at most one at a time.
	 */
	private Stepping stepping;
	/**
	 * Window shown only in step-by-step mode, given the current Stepping before it appears, and
	 * hidden again by endStepping.
	 */
	private PausaPanel pausaPanel;	
	/**
	 * Labels window opened by the Label Address menu item; callRepaint refreshes its values.
	 */
	private DrawLabels drawLabels;
	
	//priznak, jakym souborem je zdrojovy kod (null, pokud neni otevren zadny soubor)
	private File openedFile = null;

	/**
	 * Last file name given to setMainWindowTitle(String), kept so menuLocalisation can rebuild the
	 * title in the new language without losing the name.
	 */
	private String title;

	/** Creates new form MainPanel */
    public MainPanel() {
        // Order matters: initOthers fills containers that initComponents creates, and callRepaint
        // dereferences drawRegisters, sourcePanel and drawLabels, which only exist once initOthers
        // has run.
        initComponents();
        initOthers();
        callRepaint();
    }
    
    //vytvoreni komponent formulare
    private void initComponents() {//GEN-BEGIN:initComponents
        // All widgets are created first so the layout and menu code below can refer to them; their
        // fields are declared at the end of the class.
        jPanel1 = new JPanel();
        jSplitPane1 = new JSplitPane();
        jPanel2 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jScrollPane1 = new JScrollPane();
        jPanel3 = new JPanel();
        jStatusLabel = new JLabel();
        jCounter = new JLabel();
        jLabel2 = new JLabel();
        jMenuBar1 = new JMenuBar();
        jMenuFile = new JMenu();
        jMenuNew = new JMenuItem();
        jSeparator5 = new JSeparator();
        jMenuOpen = new JMenuItem();
        jMenuSave = new JMenuItem();
        jMenuSaveAs = new JMenuItem();
        jSeparator1 = new JSeparator();
        jMenuEnd = new JMenuItem();
        jMenuEdit = new JMenu();
        jMenuUndo = new JMenuItem();
        jMenuRedo = new JMenuItem();
        jSeparator6 = new JSeparator();
        jMenuCut = new JMenuItem();
        jMenuCopy = new JMenuItem();
        jMenuPaste = new JMenuItem();
        jMenuRun = new JMenu();
        jMenuCompilation = new JMenuItem();
        jSeparator3 = new JSeparator();
        jMenuGo = new JMenuItem();
        jMenuGoTo = new JMenuItem();
        jSeparator2 = new JSeparator();
        jMenuOneStep = new JMenuItem();
        jMenuStepByStep = new JMenuItem();
        jSeparator4 = new JSeparator();
        jMenuPauza = new JMenuItem();
        jMenuStop = new JMenuItem();
        jMenuMemory = new JMenu();
        jMenuGoToAddress = new JMenuItem();
        jMenuLabelAddress = new JMenuItem();
        jMenuRegisters = new JMenu();
        jMenuResetAllRegisters = new JMenuItem();
        jMenuHelp = new JMenu();
        jMenuAbout = new JMenuItem();
        jMenuStatistics = new JMenu();
        jMenuNops = new JMenuItem();
        jMenuLanguage = new JMenu();
        jMenuCz = new JMenuItem();
        jMenuEn = new JMenuItem();

        // Closing the window ends the whole application.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        // Initial title; initOthers replaces it through setMainWindowTitle.
        setTitle("VLIW DLX simul\u00E1tor (\u010CVUT FEL)");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // These English border titles stay until menuLocalisation replaces them when a language
        // item is chosen.
        jPanel1.setBorder(BorderFactory.createTitledBorder("Pipelines"));
        // A mouse press on the pipelines panel triggers a full refresh of all views.
        jPanel1.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jPanel1MousePressed(evt);
            }
        });
        // Wheel turns over the pipelines panel are passed on as a scroll of drawPipelines.
        jPanel1.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                jPanel1MouseWheelMoved(evt);
            }
        });

        // Placeholder layout for an empty panel; initOthers swaps it for a GridLayout holding
        // drawPipelines.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 43, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 417, Short.MAX_VALUE)
        );
        // The split pane is held near 195 pixels wide and stacks the memory panel above the
        // register scroll pane.
        jSplitPane1.setBorder(null);
        jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane1.setMaximumSize(new Dimension(195, Integer.MAX_VALUE));
        jSplitPane1.setMinimumSize(new Dimension(195, 361));
        jSplitPane1.setOpaque(false);
        jSplitPane1.setPreferredSize(new Dimension(195, 341));
        jPanel2.setBorder(BorderFactory.createTitledBorder("Data Memory"));
        jPanel2.setMinimumSize(new Dimension(100, 24));
        jPanel2.setRequestFocusEnabled(false);
        // Wheel turns over the memory panel move the memory view position.
        jPanel2.addMouseWheelListener(new MouseWheelListener() {
            public void mouseWheelMoved(MouseWheelEvent evt) {
                jPanel2MouseWheelMoved(evt);
            }
        });

        // Placeholder layout, replaced in initOthers by a GridLayout holding memoryPanel.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 209, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 304, Short.MAX_VALUE)
        );
        jSplitPane1.setTopComponent(jPanel2);
        jScrollPane2.setBorder(BorderFactory.createTitledBorder("Registers"));
        jScrollPane2.setMaximumSize(new Dimension(150, 32767));
        jScrollPane2.setMinimumSize(new Dimension(150, 24));
        jScrollPane2.setPreferredSize(new Dimension(150, 4));
        jSplitPane1.setRightComponent(jScrollPane2);
        // Titled scroll pane whose viewport later holds sourcePanel and whose row header holds the
        // BorderPanel.
        jScrollPane1.setBorder(BorderFactory.createTitledBorder("Source Code"));
        jPanel3.setBorder(BorderFactory.createTitledBorder("Status Bar"));
        jPanel3.setMaximumSize(new Dimension(32767, 40));
        jPanel3.setMinimumSize(new Dimension(100, 40));
        jPanel3.setPreferredSize(new Dimension(100, 40));
        // Placeholder texts; the first callRepaint overwrites jCounter through setStatusCounter.
        jStatusLabel.setText("Simulator running...");
        jCounter.setText("-0123456789");
        jLabel2.setText("Instruction counter: ");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Status bar row: status message on the left, a stretchable gap of at least 282 pixels,
        // then the counter caption and its value on the right.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jStatusLabel)
                .addPreferredGap(LayoutStyle.RELATED, 282, Short.MAX_VALUE)
                .add(jLabel2)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jCounter)
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jStatusLabel)
                    .add(jCounter)
                    .add(jLabel2))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Menu texts start in English; menuLocalisation replaces them all except the two language
        // items, which keep their own fixed names.
        jMenuFile.setText("File");
        // Accelerators: Ctrl+N new, F3 open, F2 save, Ctrl+F2 save as, Alt+F4 exit.
        jMenuNew.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,KeyEvent.CTRL_MASK));
        jMenuNew.setText("New");
        jMenuNew.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuNewActionPerformed(evt);
            }
        });

        jMenuFile.add(jMenuNew);
        jMenuFile.add(jSeparator5);

        jMenuOpen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F3,0));
        jMenuOpen.setText("Open");
        jMenuOpen.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuOpenActionPerformed(evt);
            }
        });

        jMenuFile.add(jMenuOpen);
        jMenuSave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2,0));
        jMenuSave.setText("Save");
        jMenuSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuSaveActionPerformed(evt);
            }
        });

        jMenuFile.add(jMenuSave);
        jMenuSaveAs.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F2,KeyEvent.CTRL_MASK));
        jMenuSaveAs.setText("Save as...");
        jMenuSaveAs.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuSaveAsActionPerformed(evt);
            }
        });

        jMenuFile.add(jMenuSaveAs);
        jMenuFile.add(jSeparator1);
        jMenuEnd.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4,KeyEvent.ALT_MASK));
        jMenuEnd.setText("Exit");
        jMenuEnd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuEndActionPerformed(evt);
            }
        });

        jMenuFile.add(jMenuEnd);
        jMenuBar1.add(jMenuFile);
        jMenuEdit.setText("Edit");
        // Ctrl+Z undo and Ctrl+Shift+Z redo, then the usual Ctrl+X, Ctrl+C and Ctrl+V for the
        // editor.
        jMenuUndo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z,KeyEvent.CTRL_MASK));
        jMenuUndo.setText("Undo");
        jMenuUndo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuUndoActionPerformed(evt);
            }
        });

        jMenuEdit.add(jMenuUndo);
        jMenuRedo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z,KeyEvent.SHIFT_MASK | KeyEvent.CTRL_MASK));
        jMenuRedo.setText("Redo");
        jMenuRedo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuRedoActionPerformed(evt);
            }
        });

        jMenuEdit.add(jMenuRedo);
        jMenuEdit.add(jSeparator6);
        jMenuCut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,KeyEvent.CTRL_MASK));
        jMenuCut.setText("Cut");
        jMenuCut.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuCutActionPerformed(evt);
            }
        });

        jMenuEdit.add(jMenuCut);
        jMenuCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,KeyEvent.CTRL_MASK));
        jMenuCopy.setText("Copy");
        jMenuCopy.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuCopyActionPerformed(evt);
            }
        });

        jMenuEdit.add(jMenuCopy);
        jMenuPaste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V,KeyEvent.CTRL_MASK));
        jMenuPaste.setText("Paste");
        jMenuPaste.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuPasteActionPerformed(evt);
            }
        });

        jMenuEdit.add(jMenuPaste);
        jMenuBar1.add(jMenuEdit);
        jMenuRun.setText("Run");
        // F11 compiles the editor text.
        jMenuCompilation.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F11,0));
        jMenuCompilation.setText("Compilation");
        jMenuCompilation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuCompilationActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuCompilation);
        jMenuRun.add(jSeparator3);
        // F5 runs, Ctrl+F5 runs until a chosen label.
        jMenuGo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5,0));
        jMenuGo.setText("Go");
        jMenuGo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuGoActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuGo);
        jMenuGoTo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5,KeyEvent.CTRL_MASK));
        jMenuGoTo.setText("Go and Stop Befor Label...");
        jMenuGoTo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuGoToActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuGoTo);
        jMenuRun.add(jSeparator2);
        // F7 executes one step, Ctrl+F7 starts step-by-step mode.
        jMenuOneStep.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F7,0));
        jMenuOneStep.setText("One Step");
        jMenuOneStep.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuOneStepActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuOneStep);
        jMenuStepByStep.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F7,KeyEvent.CTRL_MASK));
        jMenuStepByStep.setText("Step by Step");
        jMenuStepByStep.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuStepByStepActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuStepByStep);
        jMenuRun.add(jSeparator4);
        // F4 pauses and Ctrl+F4 stops and resets the simulator.
        jMenuPauza.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4,0));
        jMenuPauza.setText("Pause");
        jMenuPauza.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuPauzaActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuPauza);
        jMenuStop.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4,KeyEvent.CTRL_MASK));
        jMenuStop.setText("Stop a restart");
        jMenuStop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuStopActionPerformed(evt);
            }
        });

        jMenuRun.add(jMenuStop);
        jMenuBar1.add(jMenuRun);
        jMenuMemory.setText("Memory");
        // Ctrl+F jumps the memory view to an address and Ctrl+L opens the labels window.
        jMenuGoToAddress.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F,KeyEvent.CTRL_MASK));
        jMenuGoToAddress.setText("Go To Address ...");
        jMenuGoToAddress.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuGoToAddressActionPerformed(evt);
            }
        });

        jMenuMemory.add(jMenuGoToAddress);
        jMenuLabelAddress.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L,KeyEvent.CTRL_MASK));
        jMenuLabelAddress.setText("Label Address");
        jMenuLabelAddress.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuLabelAddressActionPerformed(evt);
            }
        });

        jMenuMemory.add(jMenuLabelAddress);
        jMenuBar1.add(jMenuMemory);
        jMenuRegisters.setText("Registers");
        // Reset Registers has no accelerator.
        jMenuResetAllRegisters.setText("Reset Registers");
        jMenuResetAllRegisters.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuResetAllRegistersActionPerformed(evt);
            }
        });

        jMenuRegisters.add(jMenuResetAllRegisters);
        jMenuBar1.add(jMenuRegisters);
        jMenuHelp.setText("Help");
        // The only menu text read from Localisation while the window is built; the rest stay
        // English until a language is chosen.
        jMenuAbout.setText(Localisation.getString("menuAbout"));
        jMenuAbout.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuAboutActionPerformed(evt);
            }
        });

        jMenuHelp.add(jMenuAbout);
        jMenuBar1.add(jMenuHelp);
        jMenuStatistics.setText("Statistcs");
        jMenuNops.setText("NOP Instructions");
        jMenuNops.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuNopsActionPerformed(evt);
            }
        });

        jMenuStatistics.add(jMenuNops);
        jMenuBar1.add(jMenuStatistics);
        jMenuLanguage.setText("Language");
        // Each language item names its language in that language and is never relocalised.
        jMenuCz.setText("\u010Ce\u0161tina");
        jMenuCz.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuCzActionPerformed(evt);
            }
        });

        jMenuLanguage.add(jMenuCz);
        jMenuEn.setText("English");
        jMenuEn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuEnActionPerformed(evt);
            }
        });

        jMenuLanguage.add(jMenuEn);
        jMenuBar1.add(jMenuLanguage);
        setJMenuBar(jMenuBar1);

        // Main layout: pipelines panel, split pane and source pane side by side, with the source
        // pane fixed at 313 pixels wide and the status bar spanning the full width below.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jPanel3, GroupLayout.DEFAULT_SIZE, 601, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jSplitPane1, GroupLayout.DEFAULT_SIZE, 221, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 313, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jSplitPane1, GroupLayout.DEFAULT_SIZE, 443, Short.MAX_VALUE)
                    .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 443, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // Sizes the frame to the preferred layout; initOthers later maximizes it.
        pack();
    }//GEN-END:initComponents

	/**
	 * One wheel notch moves the memory view by 16 positions, e.g. a rotation of 2 gives +32 and -1
	 * gives -16; only the memory panel is reset and repainted, not the other views.
	 */
	final void jPanel2MouseWheelMoved(MouseWheelEvent evt) {
		memoryPanel.incrementPosition(evt.getWheelRotation()*16);
		memoryPanel.smallReset();
		memoryPanel.repaint();
	}

	/**
	 * The raw notch count is passed to the pipelines view without scaling.
	 */
	final void jPanel1MouseWheelMoved(MouseWheelEvent evt) {
		drawPipelines.IncrementScrollBar(evt.getWheelRotation());
	}

	/**
	 * Switches Localisation to Czech, relabels every menu and border, and shows a fixed Czech
	 * status message that is not read from Localisation.
	 */
	final void jMenuCzActionPerformed(ActionEvent evt) {
		Localisation.setLocale(new Locale("cs"));
		menuLocalisation();
		setStatusText("Nastaveno český prostředí...");
	}

	/**
	 * Same as the Czech handler but with the English locale and a fixed English status message.
	 */
	final void jMenuEnActionPerformed(ActionEvent evt) {
		Localisation.setLocale(new Locale("en"));
		menuLocalisation();
		setStatusText("English version...");
	}

	/**
	 * Only shows the labels window; its values come from the latest callRepaint.
	 */
	final void jMenuLabelAddressActionPerformed(ActionEvent evt) {
		drawLabels.setVisible(true);
	}

	/**
	 * Returns without a dialog when VliwDlx has no core; otherwise each array entry becomes a line
	 * numbered from 1, e.g. {3, 0} gives "Pipeline 1 ... 3" and "Pipeline 2 ... 0", followed by
	 * the cycle count line.
	 */
	final void jMenuNopsActionPerformed(ActionEvent evt) {
		if (VliwDlx.get().core() == null) return;
		int arr[] = VliwDlx.get().core().getNopStatistics();
		String s = "";
		for (int i = 0; i < arr.length; i++) s += "Pipeline " + (i+1) + " ... " + arr[i] + "\n" ;
	
		JOptionPane.showMessageDialog(this, s + Localisation.getString("labelCounter") + " ... " + VliwDlx.get().core().getCountCycle(), Localisation.getString("executedNopCount"), JOptionPane.INFORMATION_MESSAGE);   
	}

	/**
	 * The Edit menu handlers from here to Undo forward straight to the editor and change no other
	 * state.
	 */
	final void jMenuPasteActionPerformed(ActionEvent evt) {
		sourcePanel.paste();
	}

	final void jMenuCopyActionPerformed(ActionEvent evt) {
		sourcePanel.copy();
	}

	final void jMenuCutActionPerformed(ActionEvent evt) {
		sourcePanel.cut();
	}

	final void jMenuRedoActionPerformed(ActionEvent evt) {
		sourcePanel.Redo();
	}

	final void jMenuUndoActionPerformed(ActionEvent evt) {
		sourcePanel.Undo();
	}

	/**
	 * Registers are reset through the shared register sets, and callRepaint then makes the
	 * register view show the new values.
	 */
	final void jMenuResetAllRegistersActionPerformed(ActionEvent evt) {
		AllRegisterSets.get().resetAllRegisters();
		callRepaint();		
	}

	/**
	 * Keeps asking for a label name until a known one is entered; Cancel returns null and leaves
	 * without changing anything.
	 */
	final void jMenuGoToActionPerformed(ActionEvent evt) {
		//zastav se na navesti
		while (true) {
			String name = JOptionPane.showInputDialog(Localisation.getString("menuGoTo"));
			if (name == null) return;
			Label label = VliwDlx.get().getLabelTextSet().getLabel(name);
			if (label != null) {
				// Ends any running Stepping before starting a new one so only one is held in the
				// stepping field.
				endStepping();
				// This status text is fixed Czech and does not follow the chosen language.
				jStatusLabel.setText("Program běží a pozastaví se před návěštím [" + label.getName() + "] nebo po stisku klávesy F4.");
				// The new Stepping is given this frame, 0 and the address of the label that was
				// found.
				stepping = new Stepping(this, 0, label.getAddress().intValue());
				stepping.start();
			}
			// An unknown name leaves label null, so the loop shows the input dialog again.
			if (label != null) break;
		}		
	}

	/**
	 * endStepping runs before the core check, so Go stops a running Stepping even when no core
	 * exists and nothing new starts.
	 */
	final void jMenuGoActionPerformed(ActionEvent evt) {
		endStepping();
		if (VliwDlx.get().core() == null) return;
		jStatusLabel.setText(Localisation.getString("programIsRunning"));
		stepping = new Stepping(this, 0);
		stepping.start();
	}

	/**
	 * Integer.decode accepts decimal, hex with 0x, 0X or # and octal with a leading 0, e.g. "0x40"
	 * gives 64 and "010" gives 8; Cancel returns and unparsable input is ignored without a
	 * message.
	 */
	final void jMenuGoToAddressActionPerformed(ActionEvent evt) {
		String number = JOptionPane.showInputDialog(Localisation.getString("jumpToAddress"));
		if (number == null) return;
		try {
			int address = Integer.decode(number);
			memoryPanel.setPosition(address);
			memoryPanel.smallReset();
			callRepaint();
		} catch (NumberFormatException ex) {}
	}

	final void jPanel1MousePressed(MouseEvent evt) {
		callRepaint();
	}

	/**
	 * Pause acts only while a Stepping exists; otherwise neither the status text nor the views
	 * change.
	 */
	final void jMenuPauzaActionPerformed(ActionEvent evt) {
		if (stepping != null) {
			endStepping();
			callRepaint();
			jStatusLabel.setText(Localisation.getString("stopProgram"));
		}
	}

	/**
	 * Unlike Pause this always resets the simulator; the Stepping is ended first so none is left
	 * running across the reset.
	 */
	final void jMenuStopActionPerformed(ActionEvent evt) {
		endStepping();
		VliwDlx.get().reset();
		callRepaint();
		jStatusLabel.setText(Localisation.getString("stopAndRestartProgram"));
	}

	/**
	 * The pause window gets the new Stepping before it is shown and before the Stepping is
	 * started.
	 */
	final void jMenuStepByStepActionPerformed(ActionEvent evt) {
		endStepping();
		if (VliwDlx.get().core() == null) return;
		stepping = new Stepping(this);
		pausaPanel.setStepping(stepping);
		pausaPanel.setVisible(true);
		stepping.start();
		jStatusLabel.setText(Localisation.getString("stepProgramMode"));
	}

	/**
	 * Exit disposes the frame instead of calling System.exit.
	 */
	final void jMenuEndActionPerformed(ActionEvent evt) {
		dispose();
	}

	/**
	 * Fixed Czech about text, not taken from Localisation.
	 */
	final void jMenuAboutActionPerformed(ActionEvent evt) {
		 JOptionPane.showMessageDialog(this, "Diplomová práce - Simulátor procesoru VLIW DLX\n" +
											 "Škola - ČVUT FEL (katedra výpočetní techniky)\n" +
											 "Autor - Petr Svoboda\n" +
											 "Datum vytvoření - 1. 5. 2007", "O programu", JOptionPane.INFORMATION_MESSAGE);   
	}

	final void jMenuCompilationActionPerformed(ActionEvent evt) {
		compilation();
	}

	/**
	 * Any running Stepping is ended so the single step does not mix with it; a false result from
	 * oneStep, which also happens after a memory error, is reported as the end of the program.
	 */
	final void jMenuOneStepActionPerformed(ActionEvent evt) {
		endStepping();
		if (VliwDlx.get().core() == null) return;
		if (oneStep(true)) {
			setStatusText(Localisation.getString("oneStepOfProgram"));
		} else {
			setStatusText(Localisation.getString("endOfProgram"));
		}
	}

	/**
	 * Cancel or no selected file leaves everything as it was; otherwise the editor text is written
	 * and openedFile is updated so later Save calls write to this file.
	 */
	final void jMenuSaveAsActionPerformed(ActionEvent evt) {
		JFileChooser chooser = fileOpen.get();
		if (chooser.showSaveDialog(fileOpen) != JFileChooser.APPROVE_OPTION) return;		
		File fi = chooser.getSelectedFile(); 
		if (fi != null) {
			File2String.saveFile(fi.getAbsolutePath(), sourcePanel.getText());
			
			//zmen priznak otevreneho souboru
			openedFile = fi;
			jStatusLabel.setText(Localisation.getString("sourceSavedToFile") + " " + openedFile.getName());
			setMainWindowTitle();			
		}
	}

	/**
	 * Clearing openedFile makes the next Save go through the Save As dialog.
	 */
	final void jMenuNewActionPerformed(ActionEvent evt) {
		sourcePanel.setText("");
		
		//zmena priznaku otevreneho souboru
		openedFile = null;
		jStatusLabel.setText(Localisation.getString("newFile"));
		setMainWindowTitle();
	}

	/**
	 * With a known file the text is written without a dialog; without one Save behaves exactly
	 * like Save As.
	 */
	final void jMenuSaveActionPerformed(ActionEvent evt) {
		//jmeno otevreneho souboru existuje
		if (openedFile != null) {
			//pokud je treba pouze ulozit obsah editboxu
			File2String.saveFile(openedFile.getAbsolutePath(), sourcePanel.getText());
			jStatusLabel.setText(Localisation.getString("sourceSaved"));
		} else {
			//ulozit obsah editboxu do souboru
			jMenuSaveAsActionPerformed(evt);
		}
	}

	/**
	 * Only an existing selected file is loaded; the caret is moved to 0 so the editor shows the
	 * top of the new text.
	 */
	final void jMenuOpenActionPerformed(ActionEvent evt) {
		JFileChooser chooser = fileOpen.get();
		if (chooser.showOpenDialog(fileOpen) != JFileChooser.APPROVE_OPTION) return;

		File fi = chooser.getSelectedFile();
		if ((fi != null) && fi.exists()) {
			//nastav obsah souboru do editboxu
			sourcePanel.setText(File2String.readFile(fi.getAbsolutePath()));
			sourcePanel.setCaretPosition(0);
			
			//zmen priznak otevreneho souboru
			openedFile = fi;
			jStatusLabel.setText(Localisation.getString("sourceOpened") + " [" + openedFile.getName() + "]");
			setMainWindowTitle();
		}
	}

	  /**
	   * Builds and shows the window on the Swing event thread.
	   */
	  public static void main(String args[]) {
	        EventQueue.invokeLater(new Runnable() {
	            public void run() {
	                new MainPanel().setVisible(true);
	            }
	        });
	    }

    	//provedeni inicializace vsech objektu formulare
	private void initOthers() { 
		// Holds the JFileChooser that get() returns, used by Open, Save and Save As; its starting
		// directory is set below.
		fileOpen = new FileChooserPanel(); //dialogove panely

		// The frame opens maximized, overriding the size pack() chose.
		setExtendedState(MAXIMIZED_BOTH);
		// A 1x1 GridLayout makes the single custom panel fill the container, replacing the
		// placeholder GroupLayout.
		jPanel1.setLayout(new GridLayout(1,1));
		drawPipelines = new PipelinesPanel();
		drawPipelines.setPreferredSize(new Dimension(700, 300));
		jPanel1.add(drawPipelines); //vykreslovani pipelines
		drawPipelines.setForeground(Color.BLACK);
		
		jPanel2.setLayout(new GridLayout(1,1));
		memoryPanel = new MemoryPanel(); 
		jPanel2.add(memoryPanel); //vykreslovani pameti
		// Right-clicking the memory view opens a MemoryPopup bound to it.
		MemoryPopup mpop = new MemoryPopup(memoryPanel); 
		memoryPanel.setComponentPopupMenu(mpop);
		
		drawRegisters = new DrawRegisters(); //vykreslovani registru
		jScrollPane2.setViewportView(drawRegisters);
		
		sourcePanel = new SourcePanel(); //textba pro zdrojovy text
		jScrollPane1.setViewportView(sourcePanel);
		
		// A second MemoryPopup built on the same memoryPanel is added to the Memory menu.
		jMenuMemory.add(new MemoryPopup(memoryPanel)); //popup menu pro memoryPanel		
		// Both windows are built once here, centred on screen, and later only shown or hidden.
		pausaPanel = new PausaPanel(this, false); //okno pro krokovani
		pausaPanel.setLocationRelativeTo(null);
		drawLabels = new DrawLabels(this, false); //okno pro navesti
		drawLabels.setLocationRelativeTo(null);
		
		// First refresh, possible only now that every view it touches exists.
		callRepaint(); //aktualizace komponent
		// Title with no file name, since nothing is open yet.
		setMainWindowTitle(null);
		fileOpen.get().setCurrentDirectory(new java.io.File("."));
		sourcePanel.setText("\n -> \n");
		sourcePanel.setText("");
		// The locale is set after the menus got their English texts, so the menus stay English
		// until a language item calls menuLocalisation.
		Localisation.setLocale(new Locale("en"));
		// Places the divider halfway, sharing the split pane evenly between memory and registers.
		jSplitPane1.setDividerLocation(0.5);
		
		//nastavime border okolo textAreaSource
		setTextAreaBorder();		
	 }
		
	 //vygenerovani borderu okolo textAreaSource		
	 private void setTextAreaBorder() {
		 // Editor and BorderPanel are linked both ways, and the border becomes the scroll pane's
		 // row header so it scrolls vertically with the text.
		 BorderPanel border = new BorderPanel();
		 border.SetMyTextArea(sourcePanel);
		 sourcePanel.SetMyBorderPanel(border);
		 jScrollPane1.setRowHeaderView(border);	 		
	 }	 
	
	 //zkompiluje zadany text	
	 public void compilation() {
		// Any running Stepping is ended first, then the simulator is reinitialised before anything
		// is parsed.
		endStepping();
		Parser parser = new Parser();
		parser.setText(sourcePanel.getText());
		
		VliwDlx main = VliwDlx.get();
		main.init();	
		
		// ParseMemory works on the shared Memory singleton and the label data set owned by the
		// simulator, and parses the same parser before main.parse does.
		Memory m = Memory.get();
		m.ResetMarks();
		ParseMemory parseMemory = new ParseMemory(m, main.getLabelDataSet());
		
		try {
			parseMemory.parse(parser);
			main.parse(parser);			
			callRepaint();
			// After a clean compilation the views refresh and the pipelines view scrolls back to
			// its start.
			drawPipelines.ResetScrollBar();
			jStatusLabel.setText(Localisation.getString("noErrors"));
		} catch (ParserException ex) {
			// On a parse error the message goes to both the status bar and a dialog, and the caret
			// jumps to the index the exception reports.
			jStatusLabel.setText(ex.getMessage());
			setCursorPosition(ex.getIndex());
			JOptionPane.showMessageDialog(this, ex.getMessage(), Localisation.getString("compilationError"), JOptionPane.ERROR_MESSAGE);   
		} catch (MemoryException ex) {
			jStatusLabel.setText(ex.getMessage());			
			JOptionPane.showMessageDialog(this, ex.getMessage(), Localisation.getString("memoryAccessError"), JOptionPane.ERROR_MESSAGE);   
		}
	}

	 //provedeni 1 kroku programu
	public boolean oneStep(boolean callRepaint) {
		// Returns the result of executeStep; callers that step many times can pass false to skip
		// the per-step refresh.
		boolean res = false;
		try {
			//provedeni, navrat true pokud ok
			res = VliwDlx.get().executeStep();	
			//aktualizace komponent
			if (callRepaint) this.callRepaint();
		} catch (MemoryException ex) {
			// On a memory error the views are refreshed first so they show the state at the fault,
			// then the message is shown, the simulator is reset and the views are refreshed again;
			// res stays false.
			this.callRepaint();
			JOptionPane.showMessageDialog(this, ex.getMessage(), Localisation.getString("memoryAccessError"), JOptionPane.ERROR_MESSAGE);   
			//reset vsech udaju
			VliwDlx.get().reset();
			this.callRepaint();
		}
		return res;
	}

	 //nastavi kurzor behem kompilace programu na urcitou pozici
	private void setCursorPosition(int index) {
		// The error index is clamped to the document, e.g. 120 in an 80-character text gives 80
		// and -5 gives 0, so setCaretPosition never receives an out-of-range value.
		int pos = Math.max(Math.min(index, sourcePanel.getDocument().getLength()), 0);
		sourcePanel.setCaretPosition(pos);
	}

	 //pokud bezi vlakno, ukonci jeho beh
	private void endStepping() {
		// Does nothing when no Stepping is held; otherwise ends it, clears the field and hides the
		// pause window.
		if (stepping != null) {
			stepping.endStepping();
			stepping = null;
			pausaPanel.setVisible(false);
		}		
	}

	 //aktualizace komponent
	public void callRepaint() {
		// Refreshes registers, source highlighting, label values and the counter, then repaints
		// the whole frame.
		drawRegisters.resetValues(); //vykresleni registru
		sourcePanel.resetHighlighting(); //nastaveni pozice zdrojoveho kodu
		drawLabels.resetValues(); //aktualizace hodnot navesti
		setStatusCounter(); //aktualizace statusbaru 	
		repaint(); //aktualizace celeho okna
	}

	 //vypise hlaseni do status baru
	public void setStatusText(String str) {
		// Public so code outside this class can write to the status bar as well.
		jStatusLabel.setText(str);
	}

	 //nastavi hodnotu titulku
	public void setMainWindowTitle(String str) {
		// The argument is stored before str is reused, e.g. "prog.s" gives the localised program
		// name followed by " [ prog.s ]", while null or "" gives the name alone.
		title = str;
		str = Localisation.getString("vliwDLX");
		if ((title != null) && (title.length() > 0)) str = str + " [ " + title + " ]";
		setTitle(str);			
	 }

	 //nastavi hodnotu titulku			
	 public void setMainWindowTitle() {
		 // Rebuilds the title from openedFile, showing only its name without the path.
		 if (openedFile == null) setMainWindowTitle(null);
		 else setMainWindowTitle(openedFile.getName());
	 }
	
	 //nastavi citac provedenych instrukci	
	 public void setStatusCounter() {
		 // Shows "0" when the simulator has no core, otherwise its cycle count.
		 if (VliwDlx.get().core() != null) jCounter.setText("" + VliwDlx.get().core().getCountCycle());
		 else jCounter.setText("0");		
	 }

	 //nastaveni lokalizacniho retezce do menu
	 public void menuLocalisation() {
		// Rereads every menu, border and window title text for the current locale; the two
		// language items are left unchanged.
		jMenuAbout.setText(Localisation.getString("menuAbout"));
		jMenuCompilation.setText(Localisation.getString("menuCompilation"));
		jMenuCopy.setText(Localisation.getString("menuCopy"));
		jMenuCut.setText(Localisation.getString("menuCut"));
		jMenuEdit.setText(Localisation.getString("menuEdit"));
		jMenuEnd.setText(Localisation.getString("menuExit"));
		jMenuFile.setText(Localisation.getString("menuFile"));
		jMenuGo.setText(Localisation.getString("menuGo"));
		jMenuGoTo.setText(Localisation.getString("menuGoTo"));
		jMenuGoToAddress.setText(Localisation.getString("menuGoToAddress"));
		jMenuHelp.setText(Localisation.getString("menuHelp"));
		jMenuLabelAddress.setText(Localisation.getString("menuLabelAddress"));
		jMenuLanguage.setText(Localisation.getString("menuLanguage"));
		jMenuMemory.setText(Localisation.getString("menuMemory"));
		jMenuNew.setText(Localisation.getString("menuNew"));
		jMenuNops.setText(Localisation.getString("menuNops"));
		jMenuOneStep.setText(Localisation.getString("menuOneStep"));
		jMenuOpen.setText(Localisation.getString("menuOpen"));
		jMenuPaste.setText(Localisation.getString("menuPaste"));
		jMenuPauza.setText(Localisation.getString("menuPause"));
		jMenuRedo.setText(Localisation.getString("menuRedo"));
		jMenuRegisters.setText(Localisation.getString("menuRegisters"));
		jMenuResetAllRegisters.setText(Localisation.getString("menuResetAllRegisters"));
		jMenuRun.setText(Localisation.getString("menuRun"));
		jMenuSave.setText(Localisation.getString("menuSave"));
		jMenuSaveAs.setText(Localisation.getString("menuSaveAs"));
		jMenuStatistics.setText(Localisation.getString("menuStatistics"));
		jMenuStepByStep.setText(Localisation.getString("menuStepByStep"));
		jMenuStop.setText(Localisation.getString("menuStop"));
		jMenuUndo.setText(Localisation.getString("menuUndo"));
		jPanel1.setBorder(BorderFactory.createTitledBorder(Localisation.getString("panelPipelines")));
		jPanel2.setBorder(BorderFactory.createTitledBorder(Localisation.getString("panelDataMemory")));
		jScrollPane2.setBorder(BorderFactory.createTitledBorder(Localisation.getString("panelRegisters")));
		jScrollPane1.setBorder(BorderFactory.createTitledBorder(Localisation.getString("panelSource")));
		jPanel3.setBorder(BorderFactory.createTitledBorder(Localisation.getString("panelStatusBar")));
		drawLabels.setTitle(Localisation.getString("dataLabelAddress"));
		pausaPanel.setTitle(Localisation.getString("pausePanel"));
		jLabel2.setText(Localisation.getString("labelCounter") + ": ");		
		// Rebuilds the window title in the new language while keeping the stored file name.
		setMainWindowTitle(title);
	}

    

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel jCounter;
    /**
     * Caption shown before jCounter; menuLocalisation sets it to the localised counter label
     * followed by ": ".
     */
    private JLabel jLabel2;
    private JMenuItem jMenuAbout;
    private JMenuBar jMenuBar1;
    private JMenuItem jMenuCompilation;
    private JMenuItem jMenuCopy;
    private JMenuItem jMenuCut;
    private JMenuItem jMenuCz;
    private JMenu jMenuEdit;
    private JMenuItem jMenuEn;
    private JMenuItem jMenuEnd;
    private JMenu jMenuFile;
    private JMenuItem jMenuGo;
    private JMenuItem jMenuGoTo;
    private JMenuItem jMenuGoToAddress;
    private JMenu jMenuHelp;
    private JMenuItem jMenuLabelAddress;
    private JMenu jMenuLanguage;
    private JMenu jMenuMemory;
    private JMenuItem jMenuNew;
    private JMenuItem jMenuNops;
    private JMenuItem jMenuOneStep;
    private JMenuItem jMenuOpen;
    private JMenuItem jMenuPaste;
    private JMenuItem jMenuPauza;
    private JMenuItem jMenuRedo;
    private JMenu jMenuRegisters;
    private JMenuItem jMenuResetAllRegisters;
    private JMenu jMenuRun;
    private JMenuItem jMenuSave;
    private JMenuItem jMenuSaveAs;
    private JMenu jMenuStatistics;
    private JMenuItem jMenuStepByStep;
    private JMenuItem jMenuStop;
    private JMenuItem jMenuUndo;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JSeparator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JSplitPane jSplitPane1;
    /**
     * Status message label written by most handlers and by setStatusText.
     */
    private JLabel jStatusLabel;
    // End of variables declaration//GEN-END:variables
    
    
}
