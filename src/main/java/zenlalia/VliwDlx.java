/*
 * Holds one shared simulator instance that wires the R, F and V register sets, two label tables
 * and five pipelines together. It parses a program's text section into macro-instructions and then
 * runs them through a Core built from the parsed code. get() creates the instance on first use,
 * and the constructor runs init() to build the pipelines. executeStep() and reset() do nothing
 * until parse(Parser) has succeeded, because core stays null until then. The data and text label
 * sets are passed to every instruction-set constructor, so labels defined or referenced while
 * parsing are visible to all pipelines.
 */
package zenlalia;

import java.util.ArrayList;

import zenlalia.gui.Localisation;

public class VliwDlx
        implements Parse {

    private RegisterSet regSetR;
    private RegisterSet regSetF;
    private RegisterSet regSetV;
    private LabelSet labelDataSet;
    private LabelSet labelTextSet;
    private Core core;
    private Pipelines pips;
    private MacroInstruction macroIns;

    /**
     * Created by get() on the first call and returned unchanged on every later call.
     */
    private static VliwDlx ref;

    private VliwDlx() {
        init();
    }

    public static VliwDlx get() {
        if (ref == null) {
            ref = new VliwDlx();
        }
        return ref;
    }

    public Pipelines getPipelines() {
        return pips;
    }

    public LabelSet getLabelDataSet() {
        return labelDataSet;
    }

    public LabelSet getLabelTextSet() {
        return labelTextSet;
    }

    public Core core() {
        return core;
    }

    /**
     * Returns false without stepping while no program has been parsed; otherwise the result comes
     * from Core.executeStep.
     */
    public boolean executeStep() throws MemoryException {
        if (core != null) {
            return core.executeStep();
        } else {
            return false;
        }
    }

    public void reset() {
        if (core != null) {
            core.reset();
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Always throws, so clone cannot produce a second copy of the shared instance.
        throw new CloneNotSupportedException(); // zatim neimplementovano
    }

    /**
     * Each call fetches the register sets again, creates fresh empty label sets and rebuilds all
     * five pipelines around them, so labels from an earlier parse are dropped.
     */
    public void init() {
        regSetR = AllRegisterSets.get().getRegisterSet("R");
        regSetF = AllRegisterSets.get().getRegisterSet("F");
        regSetV = AllRegisterSets.get().getRegisterSet("V");
        labelDataSet = new LabelSet();
        labelTextSet = new LabelSet();

        // The seven instruction groups are created once and combined below, so the same group
        // object can belong to several pipelines; for example, the float group is in pipelines 4
        // and 5.
        InstructionSet ISetB = new InstructionSetBranch(regSetR, regSetF, regSetV, labelDataSet, labelTextSet);
        InstructionSet ISetI = new InstructionSetInteger(regSetR, regSetF, regSetV, labelDataSet, labelTextSet);
        InstructionSet ISetIM = new InstructionSetIntegerMult(regSetR, regSetF, regSetV, labelDataSet, labelTextSet);
        InstructionSet ISetL = new InstructionSetLoad(regSetR, regSetF, regSetV, labelDataSet, labelTextSet);
        InstructionSet ISetS = new InstructionSetStore(regSetR, regSetF, regSetV, labelDataSet, labelTextSet);
        InstructionSet ISetF = new InstructionSetFloat(regSetR, regSetF, regSetV, labelDataSet, labelTextSet);
        InstructionSet ISetFM = new InstructionSetFloatMult(regSetR, regSetF, regSetV, labelDataSet, labelTextSet);

        InstructionSet insSet;

        insSet = new InstructionSet("1");
        insSet.addInstructionSet(ISetB);
        insSet.addInstructionSet(ISetI);
        Pipeline pipka1 = new Pipeline(insSet, new String[]{"IF", "ID", "EX", "WB"});

        insSet = new InstructionSet("2");
        insSet.addInstructionSet(ISetI);
        insSet.addInstructionSet(ISetL);
        Pipeline pipka2 = new Pipeline(insSet, new String[]{"IF", "ID", "EX", "MEM", "WB"});

        insSet = new InstructionSet("3");
        insSet.addInstructionSet(ISetL);
        insSet.addInstructionSet(ISetS);
        Pipeline pipka3 = new Pipeline(insSet, new String[]{"IF", "ID", "EX", "MEM", "WB"});

        insSet = new InstructionSet("4");
        insSet.addInstructionSet(ISetF);
        Pipeline pipka4 = new Pipeline(insSet, new String[]{"IF", "ID", "EX1", "EX2", "EX3", "WB"});

        insSet = new InstructionSet("5");
        insSet.addInstructionSet(ISetIM);
        insSet.addInstructionSet(ISetF);
        insSet.addInstructionSet(ISetFM);
        Pipeline pipka5 = new Pipeline(insSet, new String[]{"IF", "ID", "EX1", "EX2", "EX3", "EX4", "WB"});

        // Pipelines receives the five pipelines in the order 1 to 5.
        pips = new Pipelines(new Pipeline[]{pipka1, pipka2, pipka3, pipka4, pipka5});
    }

    /**
     * Expects optional comments, then ".text", then items until the input ends: a ':' starts a
     * text label and anything else is one macro-instruction parsed by the pipelines. A label takes
     * the index of the next macro-instruction; for example, ":loop" after two instructions gets
     * the value 2.
     */
    public Code parse(Parser p)
            throws ParserException,
            MemoryException {

        ArrayList code = new ArrayList();

        int counterMacroIns = 0;
        p.skipTrimComment();
        p.skipString(".text");
        p.skipTrimComment();
        do {
            char znak = p.getChar();
            switch (znak) {
                case ':':
                    p.readChar();
                    int pozice = p.getPosition();
                    String name = p.readIdentificator();
                    Label label = labelTextSet.addLabel(name, counterMacroIns);
                    // addLabel returns null for a name that is already defined, and the error
                    // points at the name just after the ':'.
                    if (label == null) {
                        throw new ParserException(p, pozice, Localisation.getString("labelRedefinition") + " [" + name + "]");
                    }
                    break;
                default:
                    MacroInstruction mi = pips.parse(p);
                    mi.setCodeOrder(counterMacroIns);
                    code.add(mi);
                    counterMacroIns++;
                    break;
            }
            p.skipTrimComment();
        } while (!p.isEnd());

        // These checks run only after the whole text is read, so a label that is used before it is
        // defined has already received its value.
        everyHasValueException(labelDataSet, p);
        everyHasValueException(labelTextSet, p);

        MacroInstruction[] mts = new MacroInstruction[code.size()];
        code.toArray(mts);

        Code kod = new Code(mts);

        // The previous core is replaced only after parsing and the label checks succeed; if an
        // exception is thrown, the old core stays.
        core = new Core(pips, kod);

        return kod;
    }

    /**
     * Does nothing when the text has no ".text". Otherwise the first label still without a value
     * is reported at the first occurrence of its name after ".text"; for example, with ".text" at
     * offset 40 and "loop" first appearing at 57, the error points to 57.
     */
    private void everyHasValueException(LabelSet ls, Parser p)
            throws ParserException {
        int beginText = p.getText().indexOf(".text");
        if (beginText == -1) {
            return;
        }
        Label l = ls.everyHasValue();
        if (l != null) {
            throw new ParserException(p, p.getText().indexOf(l.getName(), beginText), Localisation.getString("thereIsNoLabel") + " [" + l.getName() + "]");
        }
    }
}
