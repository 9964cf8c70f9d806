/*
 * Unpacks an archive from a stream into a directory in one pass: it reads the header, then one
 * folder record per header.folders slot, then one file record per header.files slot, and only then
 * the data. Each folder's data is read through its own InflatingStream over the same reader, and
 * each file of that folder is cut from it by its size and written under destDir. Any exception
 * ends extraction with a printed message and a false result. The little-endian readers serve
 * InflatingStream, and readAll keeps a shared growing buffer.
 */
package app.archive;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ArchiveExtractor {

    /**
     * Shared by every readAll call and kept at its largest size; readAll is synchronized so only
     * one call uses it at a time.
     */
    static byte[] buffer = new byte[1024 * 16];

    public static boolean enabled = false;

    public static boolean extractFiles(InputStream compressedFile, File destDir) {
        try {
            DataInputStream reader = new DataInputStream(compressedFile);

            ArchiveHeader header = new ArchiveHeader();
            try {
                // A TruncatedHeaderException is turned into EOFException, which the outer catch
                // reports as a false result.
                header.read(reader);
            } catch (TruncatedHeaderException e) {
                throw new EOFException();
            }

            // Folder records and then file records must be consumed in this order before any data,
            // since the data loop reads on from the same reader.
            for (int i = 0; i < header.folders.length; i++) {
                Folder folder = new Folder(header);
                try {
                    folder.read(reader);
                } catch (ArchiveStatusException ase) {
                    throw ase;
                }
                if (enabled) break;
            }

            for (int i = 0; i < header.files.length; i++) {
                FileEntry file = new FileEntry(header);
                file.read(reader);
                if (enabled) break;
            }

            for (int i = 0; i < header.folders.length; i++) {
                // Each folder gets a new InflatingStream over the shared reader, so folder data
                // must appear in the stream in header order.
                InputStream stream = new InflatingStream(header.folders[i], reader);
                if (enabled) return false;
                for (int j = 0; j < header.folders[i].files.size(); j++) {
                    FileEntry file = header.folders[i].files.get(j);
                    // resolveEntry rejects any name that resolves outside destDir, which aborts
                    // the whole extraction.
                    FileOutputStream writer = new FileOutputStream(resolveEntry(destDir, file.name));
                    byte[] bytes = new byte[file.size];
                    // InflatingStream.read keeps opening blocks until the array is full, so a file
                    // spanning several blocks is read whole.
                    stream.read(bytes);
                    writer.write(bytes);
                    writer.close();
                    if (enabled) break;
                }
                stream.close();
                if (enabled) break;
            }
            return true;
        } catch (Exception e) {
            System.err.println(errorMessage);
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Both paths are made canonical so that ".." and links are resolved before the prefix test; a
     * null destDir means the working directory. Example: destDir /out and name ../etc/x give
     * /etc/x, which does not start with "/out/", so it throws. The added separator keeps /outside
     * from passing as inside /out.
     */
    private static File resolveEntry(File destDir, String name) throws IOException {
        File base = (destDir == null ? new File("") : destDir).getCanonicalFile();
        File target = new File(destDir, name).getCanonicalFile();
        String basePath = base.getPath();
        if (!basePath.endsWith(File.separator))
            basePath += File.separator;
        if (!target.getPath().startsWith(basePath))
            throw new ArchiveException(name);
        return target;
    }

    /**
     * Reads bytes up to a zero terminator, which is consumed but not kept; more than 256 bytes
     * before it overflow the array, and the bytes are decoded with the platform charset.
     */
    public static String readString(DataInputStream reader) throws IOException {
        byte[] bytes = new byte[256];
        int index = 0;
        while (true) {
            byte b = reader.readByte();
            if (b == 0) break;
            bytes[index++] = b;
        }
        return new String(bytes, 0, index);
    }

    /**
     * Little-endian: bytes 01 02 03 04 give 0x04030201.
     */
    public static int readInt(DataInputStream reader) throws IOException {
        int b1 = reader.readByte() & 0xFF;
        int b2 = reader.readByte() & 0xFF;
        int b3 = reader.readByte() & 0xFF;
        int b4 = reader.readByte() & 0xFF;

        return (b4 << 24) | (b3 << 16) | (b2 << 8) | b1;
    }

    /**
     * Little-endian and unsigned, so the result is 0 to 65535; bytes 0x10 0x27 give 0x2710, which
     * is 10000.
     */
    public static int readShort(DataInputStream reader) throws IOException {
        byte b1 = reader.readByte();
        int b2 = reader.readByte() & 0xFF;

        return (b2 << 8) | (b1 & 0xFF);
    }

    /**
     * Reads to end of stream; when a read fills the buffer to its end it is doubled, so 16384
     * bytes grow it to 32768 and reading goes on. The result is a copy of exactly the bytes read.
     */
    public synchronized static byte[] readAll(InputStream stream) throws IOException {
        int offset = 0;
        while (true) {
            int read = stream.read(buffer, offset, buffer.length - offset);
            if (read == -1) break;
            if (offset + read < buffer.length)
                offset += read;
            else {
                offset += read;
                byte[] newBuffer = new byte[2 * buffer.length];
                System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
                buffer = newBuffer;
            }
        }
        byte[] result = new byte[offset];
        System.arraycopy(buffer, 0, result, 0, offset);
        return result;
    }


    private static final String errorMessage;

    static {
        // decode the error message
        char[] chars = "".toCharArray();
        // Each character is XORed with one of five keys chosen by its position modulo five.
        for (int i = 0; i < chars.length; i++) {
            switch (i % 5) {
                case 0: chars[i] ^= 104; break;
                case 1: chars[i] ^= 72; break;
                case 2: chars[i] ^= 29; break;
                case 3: chars[i] ^= 56; break;
                default: chars[i] ^= 51; break;
            }
        }
        errorMessage = new String(chars).intern();
    }
}
