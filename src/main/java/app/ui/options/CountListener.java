/*
 * Copies the input field's count into the owner's settings model whenever the field fires a change
 * event.
 */
package app.ui.options;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class CountListener implements ChangeListener {

    private final OptionsView owner;

    CountListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.getModel().count = OptionsView.inputField(owner).getCount();
    }

}
