package app.ui.shell;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/** Test helper: waits for a modal dialog and presses its first button (Yes or OK). */
public class Dialogs {

    public static Thread answerNext() {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && ((JDialog) w).isModal() && w.isShowing()) {
                        // an option pane clears its answer once it is shown: let it settle first
                        pause(300);
                        SwingUtilities.invokeLater(firstButton((JDialog) w)::doClick);
                        return;
                    }
                }
                pause(50);
            }
        });
        t.start();
        return t;
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static AbstractButton firstButton(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton)
                return (AbstractButton) child;
            if (child instanceof Container) {
                AbstractButton b = firstButton((Container) child);
                if (b != null)
                    return b;
            }
        }
        return null;
    }
}
