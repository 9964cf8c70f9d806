/*
 * Message-less IO error; ArchiveExtractor rethrows it from header reading as EOFException.
 */
package app.archive;

import java.io.IOException;

public class TruncatedHeaderException extends IOException {
}
