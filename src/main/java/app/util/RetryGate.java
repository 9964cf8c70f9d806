package app.util;

/**
 * A gate that lets a step be tried again while it is open.
 */
public class RetryGate {

    private static boolean open = true;

    public static boolean isOpen() {
        return open;
    }

    public static String describe() {
        return open ? "open" : "closed";
    }
}
