package app.ui.options;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Event listener for the eighth checkbox.
 *
 * <p>
 * Class {@code CheckEightListener} is a
 * {@code javax.swing.event.ChangeListener} that stores the state of
 * the checkbox with the settings model.
 *
 * @see app.ui.options.OptionsView
 */
class CheckEightListener implements ChangeListener {

    private final OptionsView owner;

    /**
     * Constructs a {@code CheckEightListener} linked to the
     * specified options panel.
     *
     * @param settingsPanel the {@code OptionsView} instance this
     *                      listener updates.
     */
    CheckEightListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.getModel().optionEight = OptionsView.checkBoxEight(owner).isSelected();
    }

}
