package app.core.views.document;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Tells whether a text has changed since it was last opened or saved.
 */
public class ChangeTracker implements DocumentListener {

    private boolean saved = true;

    public boolean isSaved() {
        return saved;
    }

    void markSaved() {
        saved = true;
    }

    public void insertUpdate(DocumentEvent e) {
        saved = false;
    }

    public void removeUpdate(DocumentEvent e) {
        saved = false;
    }

    public void changedUpdate(DocumentEvent e) {
        saved = false;
    }
}
