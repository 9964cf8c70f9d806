package app.ui.options;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Event listener for the ninth checkbox.
 *
 * @see app.ui.options.OptionsView
 */
class CheckNineListener implements ChangeListener {

    private final OptionsView owner;

    /**
     * Constructs a {@code CheckNineListener} linked to the
     * specified options panel.
     *
     * @param settingsPanel the {@code OptionsView} instance this
     *                      listener updates.
     */
    CheckNineListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.getModel().optionNine = OptionsView.checkBoxNine(owner).isSelected();
    }

}
