package app.archive;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A file record of a cabinet (CFFILE): its size, its place in its folder and its name.
 */
class FileEntry {
    private final ArchiveHeader header;
    int size;
    int folder;
    String name;

    FileEntry(ArchiveHeader header) {
        this.header = header;
    }

    void read(DataInputStream reader) throws IOException {
        size = ArchiveExtractor.readInt(reader);
        ArchiveExtractor.readInt(reader); // offset in the folder
        folder = ArchiveExtractor.readShort(reader);
        ArchiveExtractor.readShort(reader); // date
        ArchiveExtractor.readShort(reader); // time
        ArchiveExtractor.readShort(reader); // attributes
        name = ArchiveExtractor.readString(reader);
        header.files[header.fileCount++] = this;
        header.folders[folder].files.add(this);
    }
}
