/*
 * Mirrors the fifth checkbox's selection into the owner's settings model on every change event.
 */
package app.ui.options;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class CheckFiveListener implements ChangeListener {

    private final OptionsView owner;

    CheckFiveListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // The box is read through the owner, so the event argument is unused.
        owner.getModel().optionFive = OptionsView.checkBoxFive(owner).isSelected();
    }

}
