package app.client.system.console;

/**
 * The program's console output.
 */
public class Console {

    /** Whether messages are written to the standard output. */
    public static boolean echo = true;

    public static void info(String message) {
        if (echo)
            System.out.println(message);
    }

    /** Writes out what is pending. */
    public static void sync() {
        System.out.flush();
    }
}
