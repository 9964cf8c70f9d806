package app.core.platform.window;

import app.main.os.Platform;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

/**
 * Sets how opaque a window is.
 */
public class WindowOpacity {

    /** Sets the opacity in percent, where the platform can show it and the window can take it. */
    public static void apply(Window window, int percent) {
        boolean decorated = window instanceof Frame ? !((Frame) window).isUndecorated()
                : window instanceof Dialog && !((Dialog) window).isUndecorated();
        if (Platform.isTranslucencySupported() && !decorated)
            window.setOpacity(Math.max(0, Math.min(100, percent)) / 100f);
    }
}
