package app.client.data.store.transfer.io.imports;

import app.core.workspace.entries.EntryRegistry;
import app.core.workspace.entries.FileEntry;

import java.io.File;

/**
 * Imports a file into the workspace, to be edited.
 */
public class Importer {

    public static void importFile(File file, boolean activate) {
        FileEntry entry = new FileEntry(file.getAbsolutePath());
        entry.setActive(activate);
        EntryRegistry.add(entry);
    }
}
