package app.archive;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * The header of a cabinet (CFHEADER): the counts of its folders and files.
 */
class ArchiveHeader {
    static final int PREV_CABINET = 0x0001;
    static final int NEXT_CABINET = 0x0002;
    static final int RESERVE_PRESENT = 0x0004;

    Folder[] folders;
    FileEntry[] files;
    int flags;
    int folderReserve;
    int folderCount;
    int fileCount;

    void read(DataInputStream reader) throws IOException {
        try {
            reader.readFully(new byte[24]); // signature, reserved words, cabinet size, file offset
            reader.readByte(); // minor version
            reader.readByte(); // major version
            folders = new Folder[ArchiveExtractor.readShort(reader)];
            files = new FileEntry[ArchiveExtractor.readShort(reader)];
            flags = ArchiveExtractor.readShort(reader);
            ArchiveExtractor.readShort(reader); // set id
            ArchiveExtractor.readShort(reader); // number of this cabinet in its set
            if ((flags & RESERVE_PRESENT) != 0) {
                int headerReserve = ArchiveExtractor.readShort(reader);
                folderReserve = reader.readUnsignedByte();
                reader.readUnsignedByte(); // data block reserve
                reader.readFully(new byte[headerReserve]);
            }
            if ((flags & PREV_CABINET) != 0) {
                ArchiveExtractor.readString(reader);
                ArchiveExtractor.readString(reader);
            }
            if ((flags & NEXT_CABINET) != 0) {
                ArchiveExtractor.readString(reader);
                ArchiveExtractor.readString(reader);
            }
        } catch (EOFException e) {
            throw new TruncatedHeaderException();
        }
    }
}
