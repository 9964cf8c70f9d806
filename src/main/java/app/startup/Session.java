package app.startup;

/**
 * Marks the time in which the program talks to the user before its work begins.
 */
public class Session {

    private static boolean open;

    public static void open() {
        open = true;
    }

    public static void close() {
        open = false;
    }
}
