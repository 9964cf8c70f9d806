package app.archive2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileZipperTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void zipsFolderRelativeToBasePathLeavingOutExcludedFiles() throws Exception {
        File base = temp.newFolder("base");
        File sub = new File(base, "sub");
        sub.mkdir();
        Files.write(new File(base, "one.txt").toPath(), "one".getBytes());
        Files.write(new File(sub, "two.txt").toPath(), "two".getBytes());
        Files.write(new File(sub, ".hidden").toPath(), "hidden".getBytes());
        final List<File> added = new ArrayList<File>();
        FileZipper zipper = new FileZipper() {
            @Override
            protected void onFileAdded(File file) {
                added.add(file);
            }
        };
        zipper.setBasePath(base.getAbsolutePath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        zipper.zipToStream(base, out);

        TreeSet<String> names = new TreeSet<String>();
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()));
        for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
            assertTrue(names.add(e.getName()));
            assertEquals(e.getName().endsWith("one.txt") ? "one" : "two", new String(zip.readAllBytes()));
        }
        assertEquals("[one.txt, sub" + File.separator + "two.txt]", names.toString());
        assertEquals(2, added.size());

        File target = new File(temp.getRoot(), "out.zip");
        zipper.zipToFile(base, target);
        assertTrue(target.length() > 0);
        try {
            zipper.zipToFile(base, target);
            fail();
        } catch (IOException expected) {
        }
    }
}
