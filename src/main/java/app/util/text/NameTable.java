/*
 * Holds eleven label constants, maps keys to them through lookup, and sorts labels into numeric
 * categories with categoryOf. Every string is built at class load by xorChars then decodeString,
 * the same scheme LabelTable uses but with different key values. categoryOf reads LabelTable.mode,
 * so its answers depend on that shared flag.
 */
package app.util.text;

import java.util.HashMap;

/**
 * Class {@code NameTable} contains name strings, a lookup table that
 * maps keys to these names, and a mapping of the names to categories.
 */
public class NameTable {

    public static final String labelFirst = decodeString(xorChars("")); //$NON-NLS-1$
    public static final String labelSecond = decodeString(xorChars("")); //$NON-NLS-1$
    public static final String labelThird = decodeString(xorChars("")); //$NON-NLS-1$
    public static final String labelFourth = decodeString(xorChars("")); //$NON-NLS-1$
    public static final String labelFifth = decodeString(xorChars("")); //$NON-NLS-1$
    public static final String labelSixth = decodeString(xorChars("")); //$NON-NLS-1$
    public static final String labelSeventh = decodeString(xorChars("")); //$NON-NLS-1$
    public static final String labelEighth = decodeString(xorChars("")); //$NON-NLS-1$
    public static final String labelNinth = decodeString(xorChars("")); //$NON-NLS-1$
    public static final String labelTenth = decodeString(xorChars("")); //$NON-NLS-1$
    public static final String labelEleventh = decodeString(xorChars("")); //$NON-NLS-1$

    /**
     * Filled once in the static block; a later put with a key equal to an earlier one replaces
     * that entry.
     */
    private static HashMap<String, String> lookup = new HashMap<String, String>();

    static {
        lookup.put(decodeString(xorChars("")), labelThird); //$NON-NLS-1$
        lookup.put(decodeString(xorChars("")), labelSecond); //$NON-NLS-1$
        lookup.put(decodeString(xorChars("")), labelFifth); //$NON-NLS-1$
        lookup.put(decodeString(xorChars("")), labelFourth); //$NON-NLS-1$
        lookup.put(decodeString(xorChars("")), labelEighth); //$NON-NLS-1$
        lookup.put(decodeString(xorChars("")), labelSixth); //$NON-NLS-1$
        lookup.put(decodeString(xorChars("")), labelFirst); //$NON-NLS-1$
        lookup.put(decodeString(xorChars("")), labelSeventh); //$NON-NLS-1$
        // The last two labels are their own keys, so looking either up returns it unchanged.
        lookup.put(labelTenth, labelTenth);
        lookup.put(labelEleventh, labelEleventh);
    }

    /**
     * Gives null for any key not put in the static block.
     */
    public static String lookupLabel(String label) {
        return lookup.get(label);
    }

    /**
     * Tests run in order, so a label equal to several constants gets the earliest one's category,
     * anything unmatched gets 100, and a null label throws NullPointerException. Example:
     * labelEighth gives 2 in mode 0, but 0 in any other mode unless it also equals labelFirst
     * ignoring case.
     */
    public static int categoryOf(String label) {
        int result;

        // In the alternate mode only the first name is checked.
        if (LabelTable.mode != 0)
            return label.equalsIgnoreCase(labelFirst) ? 1 : 0;

        if (label.equalsIgnoreCase(labelFirst))
            return 0;
        if (label.equalsIgnoreCase(labelSecond))
            return 1;
        if (label.equalsIgnoreCase(labelThird)
                || label.equalsIgnoreCase(labelFourth)
                || label.equalsIgnoreCase(labelEighth))
            result = 2;
        else if (label.equalsIgnoreCase(labelSeventh)
                || label.equalsIgnoreCase(labelFifth))
            result = 3;
        else
            result = 100;
        return result;
    }

    /**
     * Only a single-character input is altered, using a different value from LabelTable's version.
     */
    private static char[] xorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 31;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        // XORs every character with a key repeating every five characters.
        int i = 0;
        do {
            if (i < chars.length) chars[i] = (char) (chars[i] ^ (((i % 5) == 0) ? 116 : (((i % 5) == 1) ? 6 : (((i % 5) == 2) ? 112 : (((i % 5) == 3) ? 73 : 31)))));
            i++;
        } while (i < chars.length);

        // Interning lets equal constants share one instance.
        return new String(chars).intern();
    }

}
