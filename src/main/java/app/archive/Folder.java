package app.archive;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder of a cabinet (CFFOLDER): a run of data blocks and the files stored in it.
 */
class Folder {
    static final int COMPRESSION_NONE = 0;
    static final int COMPRESSION_MSZIP = 1;

    private final ArchiveHeader header;
    List<FileEntry> files = new ArrayList<FileEntry>();
    int compression;

    Folder(ArchiveHeader header) {
        this.header = header;
    }

    void read(DataInputStream reader) throws IOException {
        ArchiveExtractor.readInt(reader); // offset of the first data block
        ArchiveExtractor.readShort(reader); // number of data blocks
        compression = ArchiveExtractor.readShort(reader) & 0x000F;
        reader.readFully(new byte[header.folderReserve]);
        if (compression != COMPRESSION_NONE && compression != COMPRESSION_MSZIP)
            throw new ArchiveStatusException(compression);
        header.folders[header.folderCount++] = this;
    }

    static String describeStatus(int code) {
        switch (code) {
            case 2: return "Quantum compression";
            case 3: return "LZX compression";
            default: return "compression type " + code;
        }
    }
}
