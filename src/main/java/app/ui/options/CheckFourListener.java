/*
 * Mirrors the fourth checkbox's selection into the owner's settings model on every change event.
 */
package app.ui.options;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class CheckFourListener implements ChangeListener {

    private final OptionsView owner;

    CheckFourListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // Reads the current state at event time; the event itself is ignored.
        owner.getModel().optionFour = OptionsView.checkBoxFour(owner).isSelected();
    }

}
