package app.ui.options;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Event listener for the seventh checkbox.
 *
 * <p>
 * Class {@code CheckSevenListener} is a
 * {@code javax.swing.event.ChangeListener} that stores the state of
 * the checkbox with the settings model.
 *
 * @see app.ui.options.OptionsView
 */
class CheckSevenListener implements ChangeListener {

    private final OptionsView owner;

    /**
     * Constructs a {@code CheckSevenListener} linked to the
     * specified options panel.
     *
     * @param settingsPanel the {@code OptionsView} instance this
     *                      listener updates.
     */
    CheckSevenListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.getModel().optionSeven = OptionsView.checkBoxSeven(owner).isSelected();
    }

}
