package app.util.files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Checks and helpers on files.
 */
public class FileChecks {

    /** Whether a file is left out of archives: hidden files are. */
    public static boolean isExcluded(File file) {
        return file.isHidden();
    }

    /** The name without its extension, such as a library's name without its file ending. */
    public static String resolveName(String name) {
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(0, dot);
    }

    /** Copies a file, in place of the target's contents or after them; false where it fails. */
    public static boolean copyFile(File source, File target, boolean append) {
        try (OutputStream out = new FileOutputStream(target, append)) {
            Files.copy(source.toPath(), out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
