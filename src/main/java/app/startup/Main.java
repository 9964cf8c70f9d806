package app.startup;

import app.AppHost;
import app.ui.shell.MainFrame;

import javax.swing.SwingUtilities;

/**
 * Starts the program: the startup steps, then the main window.
 */
public class Main {

    public static void main(String[] args) {
        StartupHelper.applyLocale();
        StartupHelper.handleArgs(args);
        StartupHelper.setFixedProperties();
        StartupHelper.applySettingProperties();
        StartupHelper.loadConfig();
        StartupHelper.applyFonts();
        StartupHelper.applyToolTipDelays();
        StartupHelper.printDiagnostics();
        SwingUtilities.invokeLater(() -> {
            MainFrame.instance = new MainFrame();
            AppHost.start();
            MainFrame.instance.applyWindowEffects();
            MainFrame.instance.reloadAll();
            MainFrame.instance.setVisible(true);
            StartupHelper.initOnce();
        });
    }
}
