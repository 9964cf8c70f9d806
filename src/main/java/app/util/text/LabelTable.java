/*
 * Turns names into localized strings: lookupAlias maps a name to a bundle key through aliases,
 * encodeAlias fetches that key from BundleManager, and canonicalName inverts the mapping by
 * encoding each entry of names. All tables are built once at class load through xorChars then
 * decodeString. The public static mode, also read by NameTable and RegexFilter, changes which row
 * lookupAlias returns.
 */
package app.util.text;

import app.locale.bundles.BundleManager;

/**
 * Class {@code LabelTable} holds a list of names and associates them
 * with aliases that are resolved through the bundle manager.
 *
 * @see app.locale.bundles.BundleManager
 */
public class LabelTable {

    /**
     * defaults[1] replaces a null name in encodeAlias and heads both names and aliases;
     * defaults[0] is lookupAlias's fallback.
     */
    private static final String[] defaults = {decodeString(xorChars("")), decodeString(xorChars(""))}; //$NON-NLS-1$

    public static final String[] names = {
            defaults[1],
            decodeString(xorChars("")), //$NON-NLS-1$
            decodeString(xorChars("")), //$NON-NLS-1$
            decodeString(xorChars("")), //$NON-NLS-1$
            decodeString(xorChars("")), //$NON-NLS-1$
            decodeString(xorChars("")), //$NON-NLS-1$
            decodeString(xorChars("")), //$NON-NLS-1$
            decodeString(xorChars("")), //$NON-NLS-1$
            decodeString(xorChars(""))}; //$NON-NLS-1$

    /** Switches the lookups to their alternate behaviour when not zero. */
    public static int mode;

    private static final String[][] aliases = {
            {defaults[1], decodeString(xorChars(""))}, //$NON-NLS-1$
            {decodeString(xorChars("")), decodeString(xorChars(""))}, //$NON-NLS-1$
            {decodeString(xorChars("")), decodeString(xorChars(""))}, //$NON-NLS-1$
            {decodeString(xorChars("")), decodeString(xorChars(""))}, //$NON-NLS-1$
            {decodeString(xorChars("")), decodeString(xorChars(""))}, //$NON-NLS-1$
            {decodeString(xorChars("")), decodeString(xorChars(""))}, //$NON-NLS-1$
            {decodeString(xorChars("")), decodeString(xorChars(""))}, //$NON-NLS-1$
            {decodeString(xorChars("")), decodeString(xorChars(""))}, //$NON-NLS-1$
            {decodeString(xorChars("")), decodeString(xorChars(""))}}; //$NON-NLS-1$

    /**
     * Case-insensitive linear search returning the first matching index, or -1 when none matches,
     * a null argument included.
     */
    public static int indexOfName(String s) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(s))
                return i;
        }
        return -1;
    }

    /**
     * Inverse of encodeAlias; the comparison is case-sensitive and queries the bundle once per
     * name until a match, giving null otherwise.
     */
    public static String canonicalName(String alias) {
        for (int i = 0; i < names.length; i++) {
            if (encodeAlias(names[i]).equals(alias))
                return names[i];
        }
        return null;
    }

    public static String encodeAlias(String s) {
        if (s == null)
            s = defaults[1];
        return BundleManager.getString(lookupAlias(s));
    }

    /**
     * In mode 0, returns the partner of the first row whose first column equals s ignoring case,
     * else defaults[0]; in any other mode, returns aliases[0][0] at once, whatever s is.
     */
    public static String lookupAlias(String s) {
        int localmode = mode;
        int i = 0;
        boolean more = i < aliases.length;

        while (more) {
            if (localmode == 0) {
                if (aliases[i][0].equalsIgnoreCase(s))
                    return aliases[i][1];
            } else {
                return aliases[i][0];
            }

            if (localmode == 0)
                i++;

            more = i < aliases.length;
        }

        return defaults[0];
    }

    /**
     * Only a one-character input is changed here; it is then XORed again in decodeString.
     */
    private static char[] xorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 87;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        // XORs every character with a key repeating every five characters.
        int i = 0;
        do {
            if (i < chars.length) chars[i] = (char) (chars[i] ^ (((i % 5) == 0) ? 73 : (((i % 5) == 1) ? 78 : (((i % 5) == 2) ? 68 : (((i % 5) == 3) ? 35 : 87)))));
            i++;
        } while (i < chars.length);

        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }

}
