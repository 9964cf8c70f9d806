package app.ui.shell;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the main window asks whether to end the program.
 */
class MainWindowListener extends WindowAdapter {

    private final MainFrame frame;

    MainWindowListener(MainFrame frame) {
        this.frame = frame;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        frame.confirmExit();
    }
}
