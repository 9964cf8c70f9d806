/*
 * Produces random characters, bytes, digits and keys, all drawn through randomInt and Math.random.
 * Characters come from alphabet, decoded once at class load. randomKey concatenates groups from
 * randomShortString and randomDigits and uppercases the result. The static enabled flag is shared
 * with ScreenBounds and StringReplacer, and randomKey can toggle Flags.active.
 */
package app.util;

import app.props.Flags;

public class RandomStrings {
    public static final String alphabet;
    public static boolean enabled      = false;

    static {
        // decode the character set used for random strings
        char[] chars = "".toCharArray();
        // Each character is XORed with one of five keys that repeat every five positions.
        for (int i = 0; i < chars.length; i++) {
            switch (i % 5) {
                case 0: chars[i] ^= 85; break;
                case 1: chars[i] ^= 64; break;
                case 2: chars[i] ^= 46; break;
                case 3: chars[i] ^= 8; break;
                default: chars[i] ^= 84; break;
            }
        }
        alphabet = new String(chars).intern();
    }

    public static char randomChar() {
        // The index is uniform over 0 to length - 1.
        return alphabet.charAt(randomInt(alphabet.length()));
    }

    public static byte randomByte() {
        // randomInt(256) gives 0 to 255; the cast maps 128 to 255 onto -128 to -1.
        return (byte) randomInt(256);
    }

    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = randomByte();
        return bytes;
    }

    public static char randomShortChar() {
        // Draws only from the first five characters of alphabet.
        return alphabet.charAt(randomInt(5));
    }

    public static int randomDigit() {
        return randomInt(10);
    }

    /**
     * Builds a random upper-case key out of groups of characters from the
     * start of the alphabet and groups of digits.
     *
     * @return the random key
     */
    public static String randomKey() {
        // With enabled off, the groups are 8 letters, 4 digits, 4 letters, 4 letters and 12
        // digits, 32 characters in all with no separators.
        String s = randomShortString(8) +
            "" + randomDigits(4) + "" + randomShortString(4) +
            "" + randomShortString(4) + "" + randomDigits(12);
        s = s.toUpperCase();
        if (enabled)
            Flags.active = !Flags.active;
        return s;
    }

    public static String randomString(int charCount) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < charCount; i++)
            b.append(randomChar());
        return b.toString();
    }

    public static String randomShortString(int charCount) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < charCount; i++) {
            b.append(randomShortChar());
            if (enabled) break;
        }
        return b.toString();
    }

    public static String randomDigits(int digitCount) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < digitCount; i++) {
            b.append(randomDigit());
            if (enabled) break;
        }
        return b.toString();
    }


    /**
     * Truncates max times a value in [0, 1), giving 0 to max - 1; for max 10 and 0.97 this is 9.7,
     * truncated to 9, and max 0 gives 0.
     */
    public static int randomInt(int max) {
        return (int) (max * Math.random());
    }
}
