package app.ui.options;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import app.save.SettingSaver;

/**
 * Event listener for combo box state changes. Stores the selected
 * choice with the settings model and saves it when the third checkbox
 * is selected.
 *
 * @see app.ui.options.OptionsView
 */
class ComboChoiceListener implements ItemListener {

    private final OptionsView owner;

    /**
     * Constructs a {@code ComboChoiceListener} linked with the
     * specified options panel.
     *
     * @param settingsPanel the {@code OptionsView} instance for
     *                      which this listener is registered as
     *                      {@code ItemListener} for the combo box.
     */
    ComboChoiceListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        boolean flag = OptionsView.switchFlag;
        int stateChange = e.getStateChange();
        if (!flag) {
            if (stateChange != ItemEvent.SELECTED || OptionsView.isAdjusting(owner))
                return;
            owner.getModel().choice = (String) OptionsView.choiceBox(owner).getSelectedItem();
            if (!OptionsView.checkBoxThree(owner).isSelected())
                return;
        } else if (stateChange == 0) {
            return;
        }
        SettingSaver.saveChoice((String) OptionsView.choiceBox(owner).getSelectedItem());
    }

}
