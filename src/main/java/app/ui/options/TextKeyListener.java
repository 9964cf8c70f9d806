package app.ui.options;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Event listener for keystrokes on the input field. Any key release
 * updates the settings model.
 *
 * @see app.ui.options.OptionsView
 */
class TextKeyListener extends KeyAdapter {

    private final OptionsView owner;

    /**
     * Constructs a {@code TextKeyListener} to listen to events
     * from the specified settings panel.
     *
     * @param settingsPanel the {@code OptionsView} instance this
     *                      listener updates.
     */
    TextKeyListener(OptionsView settingsPanel) {
        owner = settingsPanel;
    }

    /**
     * Notifies this {@code KeyListener} that the corresponding key
     * was released. Stores the value of the input field with the
     * current settings model.
     */
    @Override
    public void keyReleased(KeyEvent e) {
        owner.getModel().value = OptionsView.inputField(owner).getValue();
    }

}
