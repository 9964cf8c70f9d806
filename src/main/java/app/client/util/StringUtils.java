package app.client.util;

/**
 * String helpers shared by the program.
 */
public class StringUtils {

    /** Replaces every occurrence of {@code from} in {@code s} by {@code to}. */
    public static String replace(String s, String from, String to) {
        if (s == null || from == null || from.length() == 0)
            return s;
        StringBuilder b = new StringBuilder();
        int start = 0;
        int pos;
        while ((pos = s.indexOf(from, start)) != -1) {
            b.append(s, start, pos).append(to);
            start = pos + from.length();
        }
        return b.append(s.substring(start)).toString();
    }

    /** Joins the parts of {@code s} that {@code separator} divides, leaving the separators out. */
    public static String join(String s, String separator) {
        return replace(s, separator, "");
    }

    /** Whether both strings are null or equal. */
    public static boolean isSame(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Rotates the characters of {@code s} to the left by {@code places}. */
    public static String shift(String s, int places) {
        if (s.length() == 0)
            return s;
        int k = places % s.length();
        return s.substring(k) + s.substring(0, k);
    }
}
