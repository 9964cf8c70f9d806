/*
 * Serves one folder's data as a single continuous stream built from consecutive blocks on the
 * shared reader. Each block starts with a skipped 4-byte word and little-endian compressed and
 * uncompressed sizes; when they differ, two marker bytes and raw deflate data follow, otherwise
 * the bytes are stored as they are. A block is opened lazily on first read and again each time the
 * current one runs dry, so the reads below never stop at a block boundary.
 */
package app.archive;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

class InflatingStream extends InputStream {
    DataInputStream stream;
    Folder folder;
    InputStream current = null;
    /**
     * Holds one block's input; block sizes come from readShort, so at most 65535 bytes, which
     * always fits.
     */
    byte[] compressed = new byte[1024 * 128];
    byte[] decompressed = new byte[1024 * 256];

    public InflatingStream(Folder folder, DataInputStream stream) {
        this.folder = folder;
        this.stream = stream;
    }

    InputStream openBlock() throws IOException {
        ArchiveExtractor.readInt(stream); // block header word, not used
        int compressedSize = ArchiveExtractor.readShort(stream);
        int size = ArchiveExtractor.readShort(stream);
        if (!ArchiveExtractor.enabled) {
            if (compressedSize != size) {
                // compressed block: a "CK" marker followed by raw deflate data
                byte marker = stream.readByte();
                // Marker bytes 67 and 75 must come first; a mismatch names the byte found and the
                // byte expected.
                if (marker != 67)
                    throw new ArchiveException(messages[0] + marker + messages[2] + 67);
                marker = stream.readByte();
                if (marker != 75)
                    throw new ArchiveException(messages[1] + marker + messages[2] + 75);
                stream.readFully(compressed, 0, compressedSize - 2);
                // true selects raw deflate data, without a zlib header or checksum.
                Inflater inflater = new Inflater(true);
                inflater.setInput(compressed, 0, compressedSize - 2); // the marker counts towards the block size
                if (size > decompressed.length)
                    decompressed = new byte[size];
                try {
                    // The inflated output is cut to the size from the block header by the stream
                    // returned below.
                    inflater.inflate(decompressed, 0, decompressed.length);
                } catch (DataFormatException ex) {
                    ex.printStackTrace();
                    throw new ArchiveException(ex.toString());
                }
                // The returned stream views the shared array, so the next block overwrites it;
                // that only happens once this block is exhausted.
                return new ByteArrayInputStream(decompressed, 0, size);
            }
            // stored block
            stream.readFully(compressed, 0, compressedSize);
        }
        // A stored block is served straight from the compressed array.
        return new ByteArrayInputStream(compressed, 0, compressedSize);
    }

    @Override
    public int available() throws IOException {
        return current == null ? 0 : current.available();
    }

    @Override
    public void close() throws IOException {
        // Closes only the current block, leaving the shared reader open for the next folder.
        current.close();
    }

    @Override
    public void mark(int readlimit) {
        /* Nothing to do. */ }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public void reset() {
        /* Nothing to do. */
    }

    @Override
    public long skip(long n) throws IOException {
        if (current == null)
            current = openBlock();
        int transferred = 0;
        while (n > transferred) {
            long copied = current.skip(n - transferred);
            if ((copied == 0) || (copied == -1)) { // current block is finished
                current = openBlock();
                continue;
            }
            transferred += copied;
        }
        return transferred;
    }

    @Override
    public int read(byte[] bytes, int off, int len) throws IOException {
        if (current == null)
            current = openBlock();
        int transferred = 0;
        while (len > transferred) {
            int copied = current.read(bytes, off + transferred, len - transferred);
            if ((copied == 0) || (copied == -1)) { // current block is finished
                current = openBlock();
                continue;
            }
            transferred += copied;
        }
        return transferred;
    }

    @Override
    public int read() throws IOException {
        if (current == null)
            current = openBlock();
        int read = current.read();
        if (read == -1) { // current block is finished
            current = openBlock();
            read = current.read();
        }
        return read;
    }

    /**
     * The first or second text names the failing marker byte; the third joins the found and
     * expected values.
     */
    private static final String[] messages;

    static {
        // decode the error message texts
        String[] sources = { "", "", "" };
        String[] texts = new String[3];
        for (int n = 0; n < sources.length; n++) {
            char[] chars = sources[n].toCharArray();
            for (int i = 0; i < chars.length; i++) {
                // Each character is XORed with one of five keys picked by its position modulo
                // five.
                switch (i % 5) {
                    case 0: chars[i] ^= 48; break;
                    case 1: chars[i] ^= 99; break;
                    case 2: chars[i] ^= 104; break;
                    case 3: chars[i] ^= 89; break;
                    default: chars[i] ^= 110; break;
                }
            }
            texts[n] = new String(chars).intern();
        }
        messages = texts;
    }
}
