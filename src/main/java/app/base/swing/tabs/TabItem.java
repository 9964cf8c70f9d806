package app.base.swing.tabs;

import app.ui.shell.AppMenu;

import javax.swing.JComponent;
import javax.swing.JMenuBar;

/**
 * A tab of a {@link TabPane}: its title, its view, its menu bar and the commands it takes.
 */
public abstract class TabItem {

    private JMenuBar menuBar;

    public abstract String getTitle();

    public abstract JComponent getView();

    /** The menu bar the window shows while this tab is selected. */
    public JMenuBar getMenuBar() {
        if (menuBar == null)
            menuBar = AppMenu.create();
        return menuBar;
    }

    /** Carries out a command given by name; a tab ignores the ones it does not know. */
    public void handleCommand(String command) {
    }

    public void repaint() {
        getView().repaint();
    }
}
