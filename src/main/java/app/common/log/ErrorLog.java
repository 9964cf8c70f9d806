package app.common.log;

/**
 * Writes the program's errors and warnings to the error output.
 */
public class ErrorLog {

    public static void error(String message) {
        System.err.println(message);
    }

    public static void error(String message, Throwable t) {
        log(message, t);
    }

    public static void warn(String message, Throwable t) {
        log(message, t);
    }

    public static void log(Throwable t) {
        t.printStackTrace();
    }

    public static void log(String message, Throwable t) {
        System.err.println(message);
        t.printStackTrace();
    }
}
