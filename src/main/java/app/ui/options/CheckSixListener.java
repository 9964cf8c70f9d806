package app.ui.options;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Event listener for the sixth checkbox. Class
 * {@code CheckSixListener} stores the state of the checkbox with the
 * settings model.
 *
 * @see app.ui.options.OptionsView
 */
class CheckSixListener implements ChangeListener {

    private final OptionsView owner;

    /**
     * Constructs a {@code CheckSixListener} linked to the
     * specified options panel.
     *
     * @param settingsPanel the {@code OptionsView} instance this
     *                      listener updates.
     */
    CheckSixListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.getModel().optionSix = OptionsView.checkBoxSix(owner).isSelected();
    }

}
