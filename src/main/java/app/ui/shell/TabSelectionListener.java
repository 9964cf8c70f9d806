package app.ui.shell;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A new tab selection updates the window's title and menu bar.
 */
class TabSelectionListener implements ChangeListener {

    private final MainFrame frame;

    TabSelectionListener(MainFrame frame) {
        this.frame = frame;
    }

    public void stateChanged(ChangeEvent e) {
        MainFrame.updateTitleOf(frame);
    }
}
