package app.ui.shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.client.settings.Settings;
import app.core.views.document.DocumentTab;
import app.startup.Main;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainFrameTest {

    @ClassRule
    public static TemporaryFolder temp = new TemporaryFolder();
    static File doc;

    /** Starts the program as a user does, with a file named on the command line. */
    @BeforeClass
    public static void start() throws Exception {
        Settings.file = new File(temp.getRoot(), "settings.properties");
        doc = temp.newFile("doc.txt");
        Files.write(doc.toPath(), "three little words".getBytes());
        Thread prompt = Dialogs.answerNext();
        Main.main(new String[] {doc.getPath()});
        prompt.join();
        Dialogs.answerNext().join(); // the notice of the first start
        SwingUtilities.invokeAndWait(() -> { });
    }

    static void menu(String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JMenu file = MainFrame.instance.getJMenuBar().getMenu(0);
            for (int i = 0; i < file.getItemCount(); i++) {
                JMenuItem item = file.getItem(i);
                if (item != null && item.getText().equals(text))
                    item.doClick();
            }
        });
    }

    @Test
    public void namedFileOpensInTabWithItsText() throws Exception {
        assertTrue(MainFrame.instance.isShowing());
        DocumentTab tab = MainFrame.findDocument(doc.getAbsolutePath());
        assertNotNull(tab);
        assertEquals("three little words", tab.renderer.getText());
        assertTrue(MainFrame.instance.isOpen(doc.getAbsolutePath()));
        assertTrue(Arrays.asList(MainFrame.getOpenPaths()).contains(doc.getAbsolutePath()));
        assertEquals(3, MainFrame.instance.totalWordCount());
    }

    @Test
    public void fileMenuNewSaveCloseAndTabSwitching() throws Exception {
        int before = MainFrame.tabs.getTabCount();
        menu("New");
        assertEquals(before + 1, MainFrame.tabs.getTabCount());
        DocumentTab tab = MainFrame.getActiveDocument();
        File saved = temp.newFile("saved.txt");
        SwingUtilities.invokeAndWait(() -> {
            try {
                tab.save(saved);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            tab.renderer.setText("new words here");
        });
        assertTrue(MainFrame.instance.getTitle().endsWith("saved.txt"));
        menu("Save");
        assertEquals("new words here", new String(Files.readAllBytes(saved.toPath())));

        SwingUtilities.invokeAndWait(() -> MainFrame.previousTab());
        assertFalse(MainFrame.instance.getTitle().endsWith("saved.txt"));
        SwingUtilities.invokeAndWait(() -> MainFrame.nextTab());
        assertSame(tab, MainFrame.getActiveDocument());

        SwingUtilities.invokeAndWait(() -> tab.renderer.append(" changed"));
        Thread answer = Dialogs.answerNext();
        menu("Close");
        answer.join();
        assertEquals(before, MainFrame.tabs.getTabCount());
    }

    @Test
    public void changedSettingsAreApplied() throws Exception {
        SwingUtilities.invokeAndWait(() -> MainFrame.applyChangedSettings(Arrays.asList("one", "two")));
        assertTrue(MainFrame.instance.isShowing());
    }

    @Test
    public void exitSavesWindowStateAndSettings() throws Exception {
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            Settings.setSetting("unsaved.key", "kept");
            SwingUtilities.invokeAndWait(() -> MainFrame.instance.setLocation(30, 40));
            try {
                MainFrame.instance.confirmExit();
            } catch (SecurityException expected) {
            }
        } finally {
            System.setSecurityManager(old);
        }
        Properties stored = new Properties();
        stored.load(new FileInputStream(Settings.file));
        assertEquals("kept", stored.getProperty("unsaved.key"));
        assertEquals(String.valueOf(MainFrame.instance.getHeight()), stored.getProperty(""));
    }
}
