package app.ui.options;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Event listener for the size selection box. Class
 * {@code SizeChoiceListener} stores the number at the start of the
 * selected item with the settings model, or 0 when the first item is
 * selected.
 *
 * @see app.ui.options.OptionsView
 */
class SizeChoiceListener implements ItemListener {

    private final OptionsView owner;

    /**
     * Constructs a {@code SizeChoiceListener} linked to the
     * specified options panel.
     *
     * @param settingsPanel the {@code OptionsView} instance for
     *                      which this listener is registered as
     *                      {@code ItemListener} for the size
     *                      selection box.
     */
    SizeChoiceListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        boolean flag = OptionsView.switchFlag;
        int stateChange = e.getStateChange();
        if (!flag) {
            if (stateChange != ItemEvent.SELECTED)
                return;
            stateChange = OptionsView.sizeChoice(owner).getIndex();
        }
        if (stateChange == 0) {
            owner.getModel().size = 0;
            if (!flag)
                return;
        }
        String selectedItem = OptionsView.sizeChoice(owner).getItem();
        // First token in item is the size.
        int size = Integer.parseInt(selectedItem.substring(0, selectedItem.indexOf(" "))); //$NON-NLS-1$
        owner.getModel().size = size;
    }

}
