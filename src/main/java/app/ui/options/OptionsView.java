package app.ui.options;

import app.model.Setting;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeListener;

/**
 * The view of one {@link Setting}'s options: ten check boxes, the choice box, the size choice and
 * the input field. Its listeners write what the user sets into {@link #getModel()}.
 */
abstract class OptionsView extends JPanel {

    /** The size choice: items that begin with their size, the first one standing for none. */
    static class SizeChoice extends JComboBox<String> {
        SizeChoice() {
            super(new String[] {"Default", "8 pt", "10 pt", "12 pt", "14 pt", "18 pt"});
        }

        int getIndex() {
            return getSelectedIndex();
        }

        String getItem() {
            return (String) getSelectedItem();
        }
    }

    /** The input field: a value and a count. */
    static class InputField extends JPanel {
        final JTextField text = new JTextField(12);
        final JSpinner spinner = new JSpinner(new SpinnerNumberModel(0, 0, 1000, 1));

        InputField() {
            add(text);
            add(spinner);
        }

        String getValue() {
            return text.getText();
        }

        int getCount() {
            return (Integer) spinner.getValue();
        }
    }

    static boolean switchFlag;

    private final JCheckBox[] checkBoxes = new JCheckBox[10];
    private final JComboBox<String> choiceBox = new JComboBox<String>(new String[] {"First", "Second", "Third"});
    private final SizeChoice sizeChoice = new SizeChoice();
    private final InputField inputField = new InputField();
    private boolean adjusting;

    OptionsView() {
        super(new GridLayout(0, 2));
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4),
                ColoredBorder.getGrayBorder()));
        ChangeListener[] listeners = {new CheckOneListener(this), new CheckTwoListener(this),
                new CheckThreeListener(this), new CheckFourListener(this), new CheckFiveListener(this),
                new CheckSixListener(this), new CheckSevenListener(this), new CheckEightListener(this),
                new CheckNineListener(this), new CheckTenListener(this)};
        for (int i = 0; i < checkBoxes.length; i++) {
            checkBoxes[i] = new JCheckBox("Option " + (i + 1));
            checkBoxes[i].addChangeListener(listeners[i]);
            checkBoxes[i].addItemListener(new ResetItemListener(this));
            add(checkBoxes[i]);
        }
        choiceBox.addItemListener(new ComboChoiceListener(this));
        sizeChoice.addItemListener(new SizeChoiceListener(this));
        inputField.text.addKeyListener(new TextKeyListener(this));
        inputField.spinner.addChangeListener(new CountListener(this));
        add(choiceBox);
        add(sizeChoice);
        add(inputField);
    }

    /** The setting whose options are shown. */
    public abstract Setting currentSetting();

    Setting getModel() {
        return currentSetting();
    }

    /** Shows the options of the current setting, and none while no setting is selected. */
    void refresh() {
        Setting model = getModel();
        setVisible(model != null);
        if (adjusting || model == null)
            return;
        adjusting = true;
        try {
            boolean[] options = {model.optionOne, model.optionTwo, model.optionThree, model.optionFour,
                    model.optionFive, model.optionSix, model.optionSeven, model.optionEight, model.optionNine,
                    model.optionTen};
            for (int i = 0; i < checkBoxes.length; i++)
                if (checkBoxes[i].isSelected() != options[i])
                    checkBoxes[i].setSelected(options[i]);
            choiceBox.setSelectedItem(model.choice);
            int size = 0;
            for (int i = 1; i < sizeChoice.getItemCount(); i++)
                if (sizeChoice.getItemAt(i).startsWith(model.size + " "))
                    size = i;
            if (sizeChoice.getSelectedIndex() != size)
                sizeChoice.setSelectedIndex(size);
            inputField.text.setText(model.value);
            inputField.spinner.setValue(model.count);
        } finally {
            adjusting = false;
        }
    }

    static boolean isAdjusting(OptionsView view) {
        return view.adjusting;
    }

    static JCheckBox checkBoxOne(OptionsView view) {
        return view.checkBoxes[0];
    }

    static JCheckBox checkBoxTwo(OptionsView view) {
        return view.checkBoxes[1];
    }

    static JCheckBox checkBoxThree(OptionsView view) {
        return view.checkBoxes[2];
    }

    static JCheckBox checkBoxFour(OptionsView view) {
        return view.checkBoxes[3];
    }

    static JCheckBox checkBoxFive(OptionsView view) {
        return view.checkBoxes[4];
    }

    static JCheckBox checkBoxSix(OptionsView view) {
        return view.checkBoxes[5];
    }

    static JCheckBox checkBoxSeven(OptionsView view) {
        return view.checkBoxes[6];
    }

    static JCheckBox checkBoxEight(OptionsView view) {
        return view.checkBoxes[7];
    }

    static JCheckBox checkBoxNine(OptionsView view) {
        return view.checkBoxes[8];
    }

    static JCheckBox checkBoxTen(OptionsView view) {
        return view.checkBoxes[9];
    }

    static JComboBox<String> choiceBox(OptionsView view) {
        return view.choiceBox;
    }

    static SizeChoice sizeChoice(OptionsView view) {
        return view.sizeChoice;
    }

    static InputField inputField(OptionsView view) {
        return view.inputField;
    }
}
