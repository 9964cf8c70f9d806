package app.ui.options;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Event listener for item state changes. Refreshes the options
 * panel.
 *
 * @see app.ui.options.OptionsView
 */
class ResetItemListener implements ItemListener {

    private final OptionsView owner;

    /**
     * Constructs a {@code ResetItemListener} linked to the
     * specified options panel.
     */
    ResetItemListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        owner.refresh();
    }

}
