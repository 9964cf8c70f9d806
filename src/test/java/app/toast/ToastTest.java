package app.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ToastTest {

    private static JWindow toastWindow() {
        for (Window w : Window.getWindows())
            if (w instanceof JWindow && w.isShowing())
                return (JWindow) w;
        return null;
    }

    @Test
    public void showsTextThenHidesAfterDurationOrClick() throws Exception {
        SwingUtilities.invokeAndWait(() -> Toast.show("toast text", 300));
        JWindow window = toastWindow();
        JLabel label = (JLabel) window.getContentPane().getComponent(0);
        assertEquals("toast text", label.getText());
        Thread.sleep(1000);
        assertFalse(window.isShowing());

        SwingUtilities.invokeAndWait(() -> Toast.show("again", 60000));
        assertTrue(window.isShowing());
        SwingUtilities.invokeAndWait(() -> label.dispatchEvent(
                new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        assertFalse(window.isShowing());
    }
}
