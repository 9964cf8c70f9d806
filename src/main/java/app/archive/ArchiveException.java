/*
 * Checked IO error for rejected archive content, carrying a message.
 */
package app.archive;

import java.io.IOException;

public class ArchiveException extends IOException {
    public ArchiveException(String message) {
        super(message);
    }
}
