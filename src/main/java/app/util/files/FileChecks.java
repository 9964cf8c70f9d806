package app.util.files;

import java.io.File;

/**
 * Checks and helpers on files.
 */
public class FileChecks {

    /** Whether a file is left out of archives: hidden files are. */
    public static boolean isExcluded(File file) {
        return file.isHidden();
    }
}
