package app.ui.look;

import app.core.platform.window.WindowOpacity;

import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.UIManager;

import org.jvnet.substance.SubstanceLookAndFeel;

/**
 * The look of the program: it makes and uses the {@link LookManager}.
 */
public class Config {

    /** The look manager reads it as its skip flag; nothing sets it to true. */
    public static boolean useSubstance;
    static LookManager manager;

    /** Starts again from the plain look, with a new manager. */
    public static void reset() {
        useSubstance = false;
        manager = new LookManager();
    }

    /** Applies the named look and feel, or else the named theme on the Substance look. */
    public static void apply(String name) {
        if (!manager.setLookAndFeel(name))
            manager.setTheme(name);
    }

    /** Whether the Substance look is in use. */
    public static boolean isStyled() {
        return UIManager.getLookAndFeel() instanceof SubstanceLookAndFeel;
    }

    /** Lets the look draw the frame's title bar and border, or the system. */
    public static void applyDecoration(JFrame frame, boolean decorated) {
        if (frame.isUndecorated() != decorated) {
            // a frame takes a new decoration only while it is not displayable
            boolean visible = frame.isVisible();
            frame.dispose();
            frame.setUndecorated(decorated);
            frame.setVisible(visible);
        }
        frame.getRootPane().setWindowDecorationStyle(decorated ? JRootPane.FRAME : JRootPane.NONE);
    }

    /** Sets the window's opacity from an alpha of 0 to 255. */
    public static void applyAlpha(Window window, int alpha) {
        WindowOpacity.apply(window, alpha * 100 / 255);
    }
}
