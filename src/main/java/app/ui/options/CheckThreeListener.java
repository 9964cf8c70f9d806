/*
 * Mirrors the third checkbox's selection into the owner's settings model on each change event.
 */
package app.ui.options;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class CheckThreeListener implements ChangeListener {

    private final OptionsView owner;

    CheckThreeListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // ComboChoiceListener reads this same box to decide whether a new choice is also saved.
        owner.getModel().optionThree = OptionsView.checkBoxThree(owner).isSelected();
    }

}
