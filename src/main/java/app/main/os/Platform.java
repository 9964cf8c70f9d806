package app.main.os;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

/**
 * What operating system the program runs on, and what its windows can do there.
 */
public class Platform {

    private static final String name = System.getProperty("os.name").toLowerCase();

    public static boolean isWindows() {
        return name.startsWith("windows");
    }

    public static boolean isLinux() {
        return name.startsWith("linux");
    }

    public static boolean isMacOS() {
        return name.startsWith("mac");
    }

    public static boolean isSolaris() {
        return name.startsWith("sunos") || name.startsWith("solaris");
    }

    public static boolean isTranslucencySupported() {
        return !GraphicsEnvironment.isHeadless() && GraphicsEnvironment.getLocalGraphicsEnvironment()
                .getDefaultScreenDevice().isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT);
    }

    /** Whether a window shown again must also be restored from its iconified state. */
    public static boolean isRestoreOnShowNeeded() {
        return isWindows() || isLinux();
    }
}
