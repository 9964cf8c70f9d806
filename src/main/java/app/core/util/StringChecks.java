package app.core.util;

/**
 * Checks on strings.
 */
public class StringChecks {

    /** Whether the string holds more than white space. */
    public static boolean hasText(String s) {
        return s != null && s.trim().length() > 0;
    }
}
