/*
 * IO error carrying a numeric status; its text is a decoded prefix followed by
 * Folder.describeStatus for that status.
 */
package app.archive;

import java.io.IOException;

public class ArchiveStatusException extends IOException {
    private int code;

    ArchiveStatusException(int code) {
        this.code = code;
    }

    public String toString() {
        return prefix + Folder.describeStatus(code);
    }

    private static final String prefix;

    static {
        // decode the message prefix
        char[] chars = "".toCharArray();
        // Each character is XORed with one of five keys that repeat every five positions.
        for (int i = 0; i < chars.length; i++) {
            switch (i % 5) {
                case 0: chars[i] ^= 71; break;
                case 1: chars[i] ^= 115; break;
                case 2: chars[i] ^= 47; break;
                case 3: chars[i] ^= 72; break;
                default: chars[i] ^= 124; break;
            }
        }
        prefix = new String(chars).intern();
    }
}
