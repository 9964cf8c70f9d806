package app.ui.options;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Event listener for the first checkbox. Stores its state with the
 * settings model.
 *
 * @see app.ui.options.OptionsView
 */
class CheckOneListener implements ChangeListener {

    private final OptionsView owner;

    /**
     * Constructs a {@code CheckOneListener} linked with the
     * specified options panel.
     *
     * @param settingsPanel the {@code OptionsView} instance this
     *                      listener updates.
     */
    CheckOneListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.getModel().optionOne = OptionsView.checkBoxOne(owner).isSelected();
    }

}
