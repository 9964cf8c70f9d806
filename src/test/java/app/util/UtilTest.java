package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.props.CaseInsensitiveProperties;
import app.util.text.LabelTable;
import app.util.text.NameTable;
import app.util.text.RegexFilter;

import java.awt.Rectangle;

import org.junit.Test;

public class UtilTest {

    @Test
    public void caseInsensitivePropertiesIgnoreCase() {
        CaseInsensitiveProperties p = new CaseInsensitiveProperties();
        p.setProperty("Colour", "red");
        assertEquals("red", p.getProperty("COLOUR"));
        assertEquals("red", p.getProperty("colour", "none"));
        assertTrue(p.containsIgnoreCase("cOlOuR"));
        p.setProperty("COLOUR", null);
        assertFalse(p.containsIgnoreCase("colour"));
        p.setProperty("size", "1");
        assertEquals("1", p.removeIgnoreCase("SIZE"));
        assertEquals("none", p.getProperty("size", "none"));
    }

    @Test
    public void stringReplacerAppliesEveryReplacement() {
        StringReplacer r = new StringReplacer();
        r.addReplacement("cat", "dog");
        r.addReplacement("red", "blue");
        assertEquals("a blue dog and a dog", r.applyReplacements("a red cat and a cat"));
        assertEquals("nothing", r.applyReplacements("nothing"));
    }

    @Test
    public void regexFilterTriesEachPatternInTurn() {
        RegexFilter f = new RegexFilter(new String[] {"x+", "[0-9]+", "b."});
        assertEquals("42", f.firstMatch("ab42c"));
        assertEquals("xx", f.firstMatch("1 xx"));
        assertTrue(f.matches("abc"));
        assertFalse(f.matches("zzz"));
        assertNull(f.firstMatch("zzz"));
        LabelTable.mode = 1;
        try {
            assertEquals("42", f.firstMatch("ab42c"));
            assertNull(f.firstMatch("zzz"));
        } finally {
            LabelTable.mode = 0;
        }
    }

    @Test
    public void nameTableLooksUpAndCategorises() {
        assertEquals(NameTable.labelEleventh, NameTable.lookupLabel(NameTable.labelEleventh));
        assertNull(NameTable.lookupLabel("unknown name"));
        assertEquals(0, NameTable.categoryOf(NameTable.labelFirst));
        assertEquals(100, NameTable.categoryOf("unknown name"));
    }

    @Test
    public void screenBoundsAndRandomStrings() {
        Rectangle primary = ScreenBounds.getPrimaryBounds();
        assertEquals(ScreenBounds.screenWidth, primary.width);
        assertTrue(ScreenBounds.getAllScreensBounds().contains(primary));
        assertEquals(5, RandomStrings.randomBytes(5).length);
        String digits = RandomStrings.randomDigits(12);
        assertTrue(digits, digits.matches("[0-9]{12}"));
        int n = RandomStrings.randomInt(10);
        assertTrue(n >= 0 && n < 10);
    }
}
