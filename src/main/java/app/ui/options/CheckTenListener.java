package app.ui.options;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Event listener for the tenth checkbox. Class
 * {@code CheckTenListener} stores the state of the checkbox with the
 * settings model.
 *
 * @see app.ui.options.OptionsView
 */
class CheckTenListener implements ChangeListener {

    private final OptionsView owner;

    /**
     * Constructs a {@code CheckTenListener} linked to the
     * specified options panel.
     *
     * @param settingsPanel the {@code OptionsView} instance this
     *                      listener updates.
     */
    CheckTenListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        owner.getModel().optionTen = OptionsView.checkBoxTen(owner).isSelected();
    }

}
