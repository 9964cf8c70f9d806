package app.ui.shell;

import app.AppHost;
import app.common.log.ErrorLog;
import app.core.views.document.DocumentTab;
import app.core.workspace.entries.FileEntry;
import app.ui.list.ConfigPanel;
import app.ui.list.ListsPanel;
import app.ui.options.SettingsPanel;
import app.ui.panel.ConnectFourGame;
import app.ui.panel.ScoreHistory;
import app.ui.panel.TicTacToeGame;

import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

/**
 * The menu bar of the main window: File, and the menu that opens the other screens.
 */
public class AppMenu {

    public static JMenuBar create() {
        JMenuBar bar = new JMenuBar();
        JMenu file = new JMenu("File");
        add(file, "New", e -> MainFrame.instance.newDocument().activate());
        add(file, "Open", e -> open());
        add(file, "Save", e -> save());
        add(file, "Close", e -> MainFrame.instance.closeCurrent());
        file.addSeparator();
        add(file, "Exit", e -> MainFrame.instance.confirmExit());
        bar.add(file);
        JMenu screens = new JMenu("Tools");
        add(screens, "Options", e -> show("Options", new SettingsPanel(AppHost.get())));
        add(screens, "Lists", e -> show("Lists", new ListsPanel(AppHost.get())));
        add(screens, "Config", e -> show("Config", new ConfigPanel(AppHost.get())));
        add(screens, "Connect Four", e -> show("Connect Four", new ConnectFourGame(ScoreHistory.shared()).getPanel()));
        add(screens, "Tic-tac-toe", e -> show("Tic-tac-toe", new TicTacToeGame(ScoreHistory.shared()).getPanel()));
        add(screens, "Scores", e -> show("Scores", new JScrollPane(ScoreHistory.shared().createTable())));
        bar.add(screens);
        return bar;
    }

    private static void add(JMenu menu, String text, ActionListener action) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(action);
        menu.add(item);
    }

    /** Shows a screen in a window of its own beside the main window. */
    private static void show(String title, JComponent screen) {
        JDialog dialog = new JDialog(MainFrame.instance, title);
        dialog.add(screen);
        dialog.pack();
        dialog.setLocationRelativeTo(MainFrame.instance);
        dialog.setVisible(true);
    }

    private static void open() {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(MainFrame.instance) == JFileChooser.APPROVE_OPTION)
            DocumentTab.openEntry(new FileEntry(chooser.getSelectedFile().getAbsolutePath()), null);
    }

    private static void save() {
        DocumentTab tab = MainFrame.getActiveDocument();
        if (tab == null)
            return;
        try {
            if (tab.hasDocument()) {
                tab.save(new File(tab.getPath()));
            } else {
                JFileChooser chooser = new JFileChooser();
                if (chooser.showSaveDialog(MainFrame.instance) == JFileChooser.APPROVE_OPTION)
                    tab.save(chooser.getSelectedFile());
            }
        } catch (IOException e) {
            ErrorLog.log(e);
        }
    }
}
