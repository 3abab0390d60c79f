package zenlalia.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

/**
 * Right-click menu on the memory panel that selects the data type and the number base shown.
 */
public class MemoryPopup extends JPopupMenu {
    private JCheckBoxMenuItem jCheckByte;
    private JCheckBoxMenuItem jCheckDWord;
    private JCheckBoxMenuItem jCheckDecimal;
    private JCheckBoxMenuItem jCheckFloat;
    private JCheckBoxMenuItem jCheckHexadecimal;
    private JCheckBoxMenuItem jCheckWord;
    private MemoryPanel mp;

    /**
     * Vytvori okno pobocneho menu u paměti programu DLX
     */
    public MemoryPopup(MemoryPanel mp) {
        this.mp = mp;
        // The menu attaches itself to the panel, so building it is enough to make it appear.
        mp.setComponentPopupMenu(this);
        jCheckByte = new JCheckBoxMenuItem();
        jCheckWord = new JCheckBoxMenuItem();
        jCheckDWord = new JCheckBoxMenuItem();
        jCheckFloat = new JCheckBoxMenuItem();
        jCheckDecimal = new JCheckBoxMenuItem();
        jCheckHexadecimal = new JCheckBoxMenuItem();

        jCheckByte.setText("Byte");
        jCheckByte.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckTypeActionPerformed(evt);
            }
        });
        add(jCheckByte);

        jCheckWord.setText("Word");
        jCheckWord.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckTypeActionPerformed(evt);
            }
        });
        add(jCheckWord);

        jCheckDWord.setText("DWord");
        jCheckDWord.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckTypeActionPerformed(evt);
            }
        });
        add(jCheckDWord);

        jCheckFloat.setText("Float");
        jCheckFloat.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckTypeActionPerformed(evt);
            }
        });
        add(jCheckFloat);
        add(new JSeparator());

        jCheckDecimal.setText("Decimal");
        jCheckDecimal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckSystemActionPerformed(evt);
            }
        });
        add(jCheckDecimal);

        jCheckHexadecimal.setText("Hexadecimal");
        jCheckHexadecimal.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckSystemActionPerformed(evt);
            }
        });
        add(jCheckHexadecimal);

        // The initial ticks are only visual. They do not set the type or base of the memory view.
        jCheckByte.setState(true);
		jCheckHexadecimal.setState(true);
    }

    /**
     * Nastaví systém zobrazení čísel v paměti
     * Pokud vybraný {@link ShowSystem} v {@link DrawMemory}, změní se na {@link ShowSystem#Decimal}
	 * Pokud vybraný {@link ShowSystem} v {@link DrawMemory}, změní se na {@link ShowSystem#Hexadecimal}
     * @param evt Objekt události, v tomto případě menuitem
     */
    private void jCheckSystemActionPerformed(ActionEvent evt) {
        // All items in the group are unticked and then the clicked one is ticked, so the menu acts
        // as a radio group.
        systemItems(false); JCheckBoxMenuItem check = (JCheckBoxMenuItem) evt.getSource(); check.setState(true);
        // The choice is taken from the item label, so renaming a label without changing this
        // comparison stops it from working.
        if (check.getText().compareToIgnoreCase("decimal") == 0)		mp.dm.showSystem = ShowSystem.Decimal;
		else if(check.getText().compareToIgnoreCase("hexadecimal") == 0) 		mp.dm.showSystem = ShowSystem.Hexadecimal;
		
		// The line width can change with the choice, so the scroll range is recomputed before
		// repainting.
		mp.smallReset(); mp.repaint();
	}

    /**
     * Nastaví způsob zobrazení v paměti
     * Pokud vybraný {@link ShowType} v {@link DrawMemory}, změní se na {@link ShowType#Byte}
	 * Pokud vybraný {@link ShowType} v {@link DrawMemory}, změní se na {@link ShowType#Word}
	 * Pokud vybraný {@link ShowType} v {@link DrawMemory}, změní se na {@link ShowType#DWord}
	 * Pokud vybraný {@link ShowType} v {@link DrawMemory}, změní se na {@link ShowType#Float}
     * @param evt Objekt události, v této metodě menuitem
     */
    private void jCheckTypeActionPerformed(ActionEvent evt) {
        typeItems(false); JCheckBoxMenuItem check = (JCheckBoxMenuItem) evt.getSource(); check.setState(true);
        // The labels are matched ignoring case. A label that matches none of them leaves the type
        // unchanged.
        if (check.getText().compareToIgnoreCase("byte") == 0)			mp.dm.showType = ShowType.Byte;
		else if(check.getText().compareToIgnoreCase("word") == 0) 		mp.dm.showType = ShowType.Word;
		else if(check.getText().compareToIgnoreCase("dword") == 0) 	mp.dm.showType = ShowType.DWord;
        else if (check.getText().compareToIgnoreCase("float") == 0) 	mp.dm.showType = ShowType.Float; 

		mp.smallReset(); mp.repaint();
	}

    /**
     * Nastaví zaškrtnutí všech položek typů zobrazení
     * @param state Stav zaškrtnutí
     */
    private void typeItems(boolean state) {
		jCheckByte.setState(state); 
		jCheckWord.setState(state);
		jCheckDWord.setState(state);
		jCheckFloat.setState(state); 
	}

    /**
     * Nastaví zaškrtnutí všech položek číselných soustav
     * @param state Stav zaškrtnutí
     */
    private void systemItems(boolean state) {
		jCheckDecimal.setState(state);
		jCheckHexadecimal.setState(state);
	}
}
