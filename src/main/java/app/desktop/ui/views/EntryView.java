package app.desktop.ui.views;

import javax.swing.JPanel;

/**
 * A view of entries that can be read again and redrawn.
 */
public abstract class EntryView extends JPanel {

    /** Reads the entries again. */
    public abstract void reload();

    /** Redraws the entries. */
    public abstract void update();
}
