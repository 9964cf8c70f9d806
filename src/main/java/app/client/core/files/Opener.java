package app.client.core.files;

import app.core.workspace.entries.EntryRegistry;
import app.core.workspace.entries.FileEntry;

import java.io.File;

/**
 * Opens a file of the workspace as a link to it.
 */
public class Opener {

    public static void open(String path) {
        FileEntry entry = new FileEntry(new File(path).getAbsolutePath());
        entry.setLink(true);
        entry.setActive(true);
        EntryRegistry.add(entry);
    }
}
