package app.ui.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.client.settings.Settings;
import app.core.views.document.DocumentTab;
import app.core.workspace.entries.FileEntry;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainFrameTest {

    @ClassRule
    public static TemporaryFolder temp = new TemporaryFolder();

    @BeforeClass
    public static void start() throws Exception {
        TestApp.start();
    }

    static void menu(String text) throws Exception {
        TestApp.menu(text);
    }

    @Test
    public void namedFileOpensInTabWithItsText() throws Exception {
        assertTrue(MainFrame.instance.isShowing());
        DocumentTab tab = MainFrame.findDocument(TestApp.doc.getAbsolutePath());
        assertNotNull(tab);
        assertEquals("three little words", tab.renderer.getText());
        assertTrue(MainFrame.instance.isOpen(TestApp.doc.getAbsolutePath()));
        assertTrue(Arrays.asList(MainFrame.getOpenPaths()).contains(TestApp.doc.getAbsolutePath()));
        assertEquals(3, MainFrame.instance.totalWordCount());
    }

    @Test
    public void missingFileAddsNoTab() throws Exception {
        int before = MainFrame.tabs.getTabCount();
        String missing = new File(temp.getRoot(), "missing.txt").getPath();
        SwingUtilities.invokeAndWait(() -> DocumentTab.openEntry(new FileEntry(missing), null));
        assertEquals(before, MainFrame.tabs.getTabCount());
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
    public void closeTakesTheFirstTabAndNothingWhenNoTabIsLeft() throws Exception {
        int before = MainFrame.tabs.getTabCount();
        SwingUtilities.invokeAndWait(() -> MainFrame.tabs.setSelectedIndex(0));
        menu("Close");
        assertEquals(before - 1, MainFrame.tabs.getTabCount());
        SwingUtilities.invokeAndWait(() -> MainFrame.instance.closeAll());
        assertEquals(0, MainFrame.tabs.getTabCount());
        menu("Close");
        SwingUtilities.invokeAndWait(() -> DocumentTab.openEntry(new FileEntry(TestApp.doc.getAbsolutePath()), null));
        assertEquals(1, MainFrame.tabs.getTabCount());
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
