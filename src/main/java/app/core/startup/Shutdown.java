package app.core.startup;

import app.client.settings.Settings;
import app.common.log.ErrorLog;
import app.ui.shell.MainFrame;

/**
 * Ends the program.
 */
public class Shutdown {

    /** Saves the window state and the settings, then ends. */
    public static void exit(boolean failed) {
        if (MainFrame.instance != null)
            MainFrame.instance.saveWindowState();
        try {
            Settings.save();
        } catch (Exception e) {
            ErrorLog.log(e);
        }
        System.exit(failed ? 1 : 0);
    }
}
