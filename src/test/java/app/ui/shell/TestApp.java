package app.ui.shell;

import app.client.settings.Settings;
import app.startup.Main;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/** Test helper: starts the program once, as a user does, and works its menus and screens. */
public class TestApp {

    static File doc;

    /** Starts the program with a file named on the command line, answering its prompt and notice. */
    public static synchronized void start() throws Exception {
        if (MainFrame.instance != null)
            return;
        File home = Files.createTempDirectory("app-home").toFile();
        Settings.file = new File(home, "settings.properties");
        doc = new File(home, "doc.txt");
        Files.write(doc.toPath(), "three little words".getBytes());
        Thread prompt = Dialogs.answerNext();
        Main.main(new String[] {doc.getPath()});
        prompt.join();
        Dialogs.answerNext().join(); // the notice of the first start
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Clicks the menu item of that text in the main window's menu bar. */
    public static void menu(String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JMenuBar bar = MainFrame.instance.getJMenuBar();
            for (int m = 0; m < bar.getMenuCount(); m++) {
                JMenu menu = bar.getMenu(m);
                for (int i = 0; i < menu.getItemCount(); i++) {
                    JMenuItem item = menu.getItem(i);
                    if (item != null && item.getText().equals(text))
                        item.doClick();
                }
            }
        });
    }

    /** Starts the program, clicks the menu item, and gives the screen of that type it opened. */
    public static <T> T open(String item, Class<T> type) throws Exception {
        start();
        menu(item);
        T screen = screen(type);
        if (screen == null)
            throw new AssertionError(item + " opened no " + type.getSimpleName());
        return screen;
    }

    /** The first component of that type in a showing dialog, after a menu opened it. */
    public static <T> T screen(Class<T> type) {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                T found = find(((JDialog) w).getContentPane(), type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** Clicks the component at that place, as the mouse does. */
    public static void click(Component c, int x, int y) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
    }

    public static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
