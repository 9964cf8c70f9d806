package app.ui.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.client.core.Language;
import app.client.settings.Settings;
import app.locale.bundles.BundleManager;
import app.util.text.LabelTable;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.jvnet.substance.SubstanceLookAndFeel;

public class LookAndBundleTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void bundleLookupsOverridesAndFormats() {
        assertNull(BundleManager.getString("no.such.key"));
        assertEquals("", BundleManager.lookup("", false));
        BundleManager.putOverride("greeting", "Hello {0}");
        Language.put("pair", "{0} and {1}");
        assertEquals("Hello Bob", BundleManager.formatWithString("greeting", "Bob"));
        assertEquals("Hello 7", BundleManager.formatWithInt("greeting", 7));
        assertEquals("a and b", BundleManager.formatWithPair("pair", "a", "b"));
        assertTrue(BundleManager.hasKey("pair"));
        assertNull(BundleManager.formatWithString("no.such.key", "x"));
    }

    @Test
    public void setLocaleIsStoredInSettings() throws Exception {
        Locale before = BundleManager.getCurrentLocale();
        try {
            SwingUtilities.invokeAndWait(() -> BundleManager.setLocale(Locale.GERMANY));
            assertEquals(Locale.GERMANY, BundleManager.getCurrentLocale());
            assertTrue(Settings.getStringSetting("").startsWith("de DE"));
        } finally {
            SwingUtilities.invokeAndWait(() -> BundleManager.setLocale(before));
            Locale.setDefault(before);
        }
    }

    private String watermarkSetting() throws Exception {
        File image = temp.newFile("mark.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        return " " + image.getPath() + "\n";
    }

    @Test
    public void lookManagerSetsLookAndFeelThemeAndWatermark() throws Exception {
        Config.reset();
        Settings.setSetting("", watermarkSetting());
        LookManager manager = new LookManager();
        assertNotNull(((WatermarkImpl) SubstanceLookAndFeel.getCurrentWatermark()).image);
        assertTrue(manager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel"));
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
        assertFalse(manager.setLookAndFeel("no.such.LookAndFeel"));

        assertTrue(manager.setTheme(DefaultMetalTheme.class.getName()));
        assertTrue(UIManager.getLookAndFeel() instanceof SubstanceLookAndFeel);
        assertSame(DefaultMetalTheme.class, MetalLookAndFeel.getCurrentTheme().getClass());
    }

    @Test
    public void tabCloseListenerHearsClosedTab() {
        JTabbedPane pane = new JTabbedPane();
        JLabel first = new JLabel("1");
        pane.addTab("one", first);
        pane.addTab("two", new JLabel("2"));
        List<Object> closed = new ArrayList<Object>();
        new LookManager().addTabCloseListener(pane, e -> closed.add(e.getSource()));
        pane.removeTabAt(0);
        assertEquals(1, closed.size());
        assertSame(first, closed.get(0));
    }

    @Test
    public void configAppliesLookAndFeelOrThemeAndKeepsReadingTheWatermark() throws Exception {
        Config.reset();
        Config.apply(MetalLookAndFeel.class.getName());
        assertFalse(Config.isStyled());
        Config.apply(DefaultMetalTheme.class.getName());
        assertTrue(Config.isStyled());
        Settings.setSetting("", watermarkSetting());
        Config.manager.refreshWatermark();
        assertNotNull(((WatermarkImpl) SubstanceLookAndFeel.getCurrentWatermark()).image);
    }

    @Test
    public void labelTableLooksUpNamesAndAliases() {
        assertEquals(0, LabelTable.indexOfName(LabelTable.names[0]));
        assertEquals(-1, LabelTable.indexOfName("unknown name"));
        assertEquals(LabelTable.names[0], LabelTable.canonicalName(LabelTable.encodeAlias(null)));
        assertNull(LabelTable.canonicalName("unknown alias"));
    }
}
