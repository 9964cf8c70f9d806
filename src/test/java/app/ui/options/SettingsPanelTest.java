package app.ui.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.AppHost;
import app.client.settings.Settings;
import app.model.Setting;
import app.save.SettingSaver;
import app.ui.shell.MainFrame;
import app.ui.shell.TestApp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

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
    public void withNoSettingSelectedClicksOnTheControlsChangeNothingAndThrowNothing() throws Exception {
        SettingsPanel panel = open();
        OptionsView view = (OptionsView) panel.getPanel();
        Robot robot = new Robot();
        waitUntilPlaced(robot, panel);
        List<Throwable> thrown = new ArrayList<Throwable>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        List<Point> controls = new ArrayList<Point>();
        List<Setting> before = new ArrayList<Setting>();
        SwingUtilities.invokeAndWait(() -> {
            list(panel).setSelectedIndex(0);
            for (Component c : new Component[] {OptionsView.checkBoxFive(view), OptionsView.choiceBox(view),
                    OptionsView.sizeChoice(view), OptionsView.inputField(view).text,
                    OptionsView.inputField(view).spinner}) {
                Point at = c.getLocationOnScreen();
                controls.add(new Point(at.x + c.getWidth() / 2, at.y + c.getHeight() / 2));
            }
            for (int i = 0; i < list(panel).getModel().getSize(); i++)
                before.add(list(panel).getModel().getElementAt(i).copy());
        });
        Point row = list(panel).getLocationOnScreen();
        robot.keyPress(KeyEvent.VK_CONTROL);
        clickAt(robot, new Point(row.x + 60, row.y + list(panel).getCellBounds(0, 0).height / 2));
        robot.keyRelease(KeyEvent.VK_CONTROL);
        for (Point control : controls)
            clickAt(robot, control);
        robot.waitForIdle();
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(new ArrayList<Throwable>(), thrown);
        SwingUtilities.invokeAndWait(() -> {
            assertNull(panel.getSelectedSetting());
            for (int i = 0; i < before.size(); i++)
                assertFalse(list(panel).getModel().getElementAt(i).differsFrom(before.get(i)));
            list(panel).setSelectedIndex(0);
            assertTrue(view.isShowing());
            OptionsView.checkBoxFive(view).doClick();
            assertTrue(panel.getSelectedSetting().optionFive);
            panel.cancel();
        });
    }

    /**
     * Waits until the X server has mapped the options dialog and the toolkit has taken its configure events, then
     * has the dialog's record stand where the menu put it, centred on the main window. With no window manager the
     * toolkit may take the configure event of the dialog's first size after the move and keep 0,0 as its place for
     * good, while the window itself stands at its place; placing it again as the menu does mends that record.
     */
    private static void waitUntilPlaced(Robot robot, SettingsPanel panel) throws Exception {
        robot.waitForIdle();
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(panel).setLocationRelativeTo(MainFrame.instance));
        robot.waitForIdle();
    }

    private static void clickAt(Robot robot, Point at) {
        robot.mouseMove(at.x, at.y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.waitForIdle();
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
