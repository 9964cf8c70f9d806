package app.archive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArchiveExtractorTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private File cabinet(String... options) throws Exception {
        File dir = temp.newFolder();
        Files.write(new File(dir, "a.txt").toPath(), "hello cabinet\n".getBytes());
        byte[] random = new byte[40000];
        new Random(1).nextBytes(random);
        Files.write(new File(dir, "b.bin").toPath(), random);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 20000; i++)
            text.append(i).append('\n');
        Files.write(new File(dir, "c.txt").toPath(), text.toString().getBytes());
        File cab = new File(dir, "test.cab");
        String[] command = {"gcab", "-c", cab.getPath(), "a.txt", "b.bin", "c.txt"};
        if (options.length > 0)
            command = new String[] {"gcab", options[0], "-c", cab.getPath(), "a.txt", "b.bin", "c.txt"};
        Process p = new ProcessBuilder(command).directory(dir).inheritIO().start();
        assertTrue(p.waitFor() == 0);
        return cab;
    }

    private void assertExtracts(File cab) throws Exception {
        File out = temp.newFolder();
        assertTrue(ArchiveExtractor.extractFiles(new FileInputStream(cab), out));
        for (String name : new String[] {"a.txt", "b.bin", "c.txt"})
            assertArrayEquals(Files.readAllBytes(new File(cab.getParentFile(), name).toPath()),
                    Files.readAllBytes(new File(out, name).toPath()));
    }

    @Test
    public void extractsStoredAndCompressedCabinets() throws Exception {
        assertExtracts(cabinet());
        assertExtracts(cabinet("-z"));
    }

    @Test
    public void refusesTruncatedCabinetAndUnknownCompression() throws Exception {
        byte[] bytes = Files.readAllBytes(cabinet().toPath());
        assertFalse(ArchiveExtractor.extractFiles(new ByteArrayInputStream(Arrays.copyOf(bytes, 20)), temp.newFolder()));
        assertFalse(ArchiveExtractor.extractFiles(new ByteArrayInputStream(Arrays.copyOf(bytes, 200)), temp.newFolder()));
        bytes[42] = 3; // the first folder's compression type: LZX
        assertFalse(ArchiveExtractor.extractFiles(new ByteArrayInputStream(bytes), temp.newFolder()));
    }
}
