/*
 * A dialog that sets the pause between simulation steps, which its title gives in milliseconds,
 * and lets the user end stepping. A slider pushes its value to a Stepping object on every change,
 * and setStepping pushes the current value once when the object is attached. The Pauza button
 * calls endStepping and hides the dialog. Until setStepping has been called, both controls do
 * nothing.
 */
package zenlalia.gui;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.layout.GroupLayout;

public class PausaPanel extends JDialog
{
    /**
     * Stays null until setStepping, and both event handlers check it before use.
     */
    private Stepping stepping;
    private JButton jButton1;
    private JPanel jPanel1;
    private JSlider jSlider1;

    /**
     * Creates new form Pausa
     */
    public PausaPanel(Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
	@SuppressWarnings("unchecked")
    private void initComponents()
    {
        jSlider1 = new JSlider();
        jPanel1 = new JPanel();
        jButton1 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Pauza mezi jednotliv\u00fdmi kroky [ms]");
        setResizable(false);

        // The range is 50 to 500. Snapping to the 10-step minor ticks keeps values on multiples of
        // 10, and the dialog starts at 220.
        jSlider1.setMajorTickSpacing(50);
        jSlider1.setMaximum(500);
        jSlider1.setMinimum(50);
        jSlider1.setMinorTickSpacing(10);
        jSlider1.setPaintLabels(true);
        jSlider1.setPaintTicks(true);
        jSlider1.setSnapToTicks(true);
        jSlider1.setValue(220);
        jSlider1.setValueIsAdjusting(true);
        // Forwards every slider change to jSlider1StateChanged.
        jSlider1.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent evt)
            {
                jSlider1StateChanged(evt);
            }
        });

        jButton1.setText("Pauza");
        jButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);

        // GroupLayout from the swing-layout library. The slider and button panel share the width,
        // 228 px preferred and free to grow, and the slider is indented 10 px. Vertically the
        // slider is at the top, the button panel is at the bottom and a stretchable gap lies
        // between them.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jPanel1, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE))
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(10, 10, 10)
                        .add(jSlider1, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jSlider1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Sizes the dialog to the layout's preferred size; setResizable(false) above keeps it
        // fixed.
        pack();
    }

    /**
     * Ukončí krokování a skryje dialog
     * @param evt Událost z komponety dialogu
     */
    private void jButton1ActionPerformed(ActionEvent evt)
    {
        // With no Stepping attached, the click is ignored and the dialog stays visible.
        if (stepping != null)
        {
            stepping.endStepping();

            // Only hides the dialog, which can be shown again with its slider value kept.
            setVisible(false);
        }
    }

    /**
     * Nastaví pauzu krokování podle posuvníku
     * @param evt Událost JSlideru
     */
    private void jSlider1StateChanged(ChangeEvent evt)
    {
        if (stepping != null)
        {
            stepping.setPauseTime(jSlider1.getValue());
        }
    }
    /**
     * The stepping argument must be non-null. It receives the slider's current value at once, so
     * the pause is 220 even if the slider is never moved.
     */
    public void setStepping(Stepping stepping)
    {
        this.stepping = stepping;
        stepping.setPauseTime(jSlider1.getValue());
    }
}
