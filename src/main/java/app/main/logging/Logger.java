package app.main.logging;

/**
 * Writes tagged warnings and debugging lines to the error output.
 */
public class Logger {

    public static void warn(String tag, String message) {
        System.err.println("WARN [" + tag + "] " + message);
    }

    public static void debug(String tag, String message) {
        System.err.println("DEBUG [" + tag + "] " + message);
    }
}
