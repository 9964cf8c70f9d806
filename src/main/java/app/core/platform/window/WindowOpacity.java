package app.core.platform.window;

import app.main.os.Platform;

import java.awt.Window;

/**
 * Sets how opaque a window is.
 */
public class WindowOpacity {

    /** Sets the opacity in percent, where the platform can show it. */
    public static void apply(Window window, int percent) {
        if (Platform.isTranslucencySupported())
            window.setOpacity(Math.max(0, Math.min(100, percent)) / 100f);
    }
}
