package app.ui.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.AppHost;
import app.client.settings.Settings;
import app.model.Setting;
import app.save.SettingSaver;
import app.ui.shell.TestApp;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SettingsPanelTest {

    private static SettingsPanel open() throws Exception {
        return TestApp.open("Options", SettingsPanel.class);
    }

    @SuppressWarnings("unchecked")
    private static JList<Setting> list(SettingsPanel panel) {
        return TestApp.find(panel, JList.class);
    }

    private static void click(SettingsPanel panel, int index, int x) {
        Rectangle row = list(panel).getCellBounds(index, index);
        TestApp.click(list(panel), x, row.y + 2);
    }

    @Test
    public void listsSettingsTicksAndSelects() throws Exception {
        SettingsPanel panel = open();
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(AppHost.get().getSettings().size(), list(panel).getModel().getSize());
            click(panel, 1, 5);
            assertTrue(list(panel).getModel().getElementAt(1).isActive());
            click(panel, 2, 60);
            assertFalse(list(panel).getModel().getElementAt(2).isActive());
            list(panel).setSelectedIndex(2);
            assertSame(list(panel).getModel().getElementAt(2), panel.getSelectedSetting());
            panel.cancel();
        });
    }

    @Test
    public void controlsLandInSelectedSettingAndApplyResetCancel() throws Exception {
        SettingsPanel panel = open();
        OptionsView view = (OptionsView) panel.getPanel();
        SwingUtilities.invokeAndWait(() -> {
            list(panel).setSelectedIndex(0);
            Setting model = panel.getSelectedSetting();
            OptionsView.checkBoxOne(view).setSelected(true);
            OptionsView.checkBoxTen(view).setSelected(true);
            OptionsView.checkBoxThree(view).setSelected(true);
            OptionsView.choiceBox(view).setSelectedItem("Second");
            OptionsView.sizeChoice(view).setSelectedItem("12 pt");
            OptionsView.inputField(view).text.setText("typed");
            OptionsView.inputField(view).text.dispatchEvent(new KeyEvent(OptionsView.inputField(view).text,
                    KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_D, 'd'));
            OptionsView.inputField(view).spinner.setValue(4);
            assertTrue(model.optionOne && model.optionTen && model.optionThree && !model.optionTwo);
            assertEquals("Second", model.choice);
            assertEquals("Second", Settings.getStringSetting(SettingSaver.CHOICE_KEY));
            assertEquals(12, model.size);
            assertEquals("typed", model.value);
            assertEquals(4, model.count);
            OptionsView.sizeChoice(view).setSelectedIndex(0);
            assertEquals(0, model.size);

            Setting stored = AppHost.get().getSettings().get(0);
            panel.reset();
            assertFalse(OptionsView.checkBoxOne(view).isSelected());
            assertFalse(stored.optionOne);

            OptionsView.checkBoxTwo(view).setSelected(true);
            panel.apply();
            assertTrue(AppHost.get().getSettings().get(0).optionTwo);

            OptionsView.checkBoxTwo(view).setSelected(false);
            panel.cancel();
            assertTrue(AppHost.get().getSettings().get(0).optionTwo);
            assertFalse(panel.isShowing());
        });
    }

    @Test
    public void coloredBorderDrawsItsColourAtItsThickness() {
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        new ColoredBorder(Color.red, 3).paintBorder(new JLabel(), image.getGraphics(), 0, 0, 20, 20);
        assertEquals(Color.red.getRGB(), image.getRGB(2, 10));
        assertEquals(Color.red.getRGB(), image.getRGB(17, 17));
        assertEquals(Color.black.getRGB(), image.getRGB(3, 10));
        assertEquals(3, new ColoredBorder(Color.red, 3).getBorderInsets(new JLabel()).left);
    }
}
