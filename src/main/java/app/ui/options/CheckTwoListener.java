package app.ui.options;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Event listener for the second checkbox. Stores its state with the
 * settings model.
 *
 * @see app.ui.options.OptionsView
 */
class CheckTwoListener implements ChangeListener {

    private final OptionsView owner;

    /**
     * Constructs a {@code CheckTwoListener} linked with the
     * specified options panel.
     *
     * @param settingsPanel the {@code OptionsView} instance this
     *                      listener updates.
     */
    CheckTwoListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.getModel().optionTwo = OptionsView.checkBoxTwo(owner).isSelected();
    }

}
