package app.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.AppHost;
import app.desktop.modules.main.model.items.SelectableItem;
import app.report.template.PageTemplate;
import app.report.template.TemplateManager;
import app.ui.shell.TestApp;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ListsPanelTest {

    private static List<String> names(ItemList list) {
        List<String> names = new ArrayList<String>();
        for (SelectableItem item : list.items())
            names.add(item.getTemplate().getName());
        return names;
    }

    private static List<String> accepted(Predicate<PageTemplate> filter) {
        List<String> names = new ArrayList<String>();
        for (PageTemplate t : AppHost.get().manager().getTemplates())
            if (filter.test(t))
                names.add(t.getName());
        return names;
    }

    private static void click(ItemList list, int index, int x) {
        Rectangle row = list.getCellBounds(index, index);
        TestApp.click(list, x, row.y + 2);
    }

    private static void press(ListsPanel panel, String text) {
        for (AbstractButton b : buttons(panel, new ArrayList<AbstractButton>()))
            if (b.getText().equals(text))
                b.doClick();
    }

    private static List<AbstractButton> buttons(java.awt.Container c, List<AbstractButton> found) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof AbstractButton)
                found.add((AbstractButton) child);
            else if (child instanceof java.awt.Container)
                buttons((java.awt.Container) child, found);
        }
        return found;
    }

    @Test
    public void menuOpensListsOfFilteredTemplatesAndLeadingClicksToggle() throws Exception {
        ListsPanel panel = TestApp.open("Lists", ListsPanel.class);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(accepted(PageTemplate::isActive), names(ListsPanel.firstList(panel)));
            assertEquals(accepted(PageTemplate::isDone), names(ListsPanel.secondList(panel)));
            assertEquals(accepted(PageTemplate::isEnabled), names(ListsPanel.thirdList(panel)));
            assertEquals(accepted(t -> t.hasFlag(TemplateManager.MARKED)), names(ListsPanel.fourthList(panel)));
            ItemList list = ListsPanel.firstList(panel);
            click(list, 0, 5);
            assertTrue(list.itemAt(0).isSelected());
            click(list, 0, 60);
            assertTrue(list.itemAt(0).isSelected());
            click(list, 0, 20);
            assertFalse(list.itemAt(0).isSelected());
        });
    }

    /** Selects the named item of the list, presses the action, and checks that only it left the list. */
    private static PageTemplate act(ListsPanel panel, ItemList list, String name, String action) {
        List<SelectableItem> before = list.items();
        SelectableItem chosen = null;
        for (SelectableItem item : before)
            if (item.getTemplate().getName().equals(name))
                chosen = item;
        chosen.setSelected(true);
        press(panel, action);
        before.remove(chosen);
        assertEquals(before, list.items());
        return chosen.getTemplate();
    }

    @Test
    public void actionsChangeSelectedTemplatesAndKeepTheOthers() throws Exception {
        TestApp.start();
        SwingUtilities.invokeAndWait(() -> {
            TemplateManager manager = AppHost.get().manager();
            for (String name : new String[] {"One", "Two", "Three"})
                manager.add(new PageTemplate(name, true, true, true, TemplateManager.MARKED));
            ListsPanel panel = new ListsPanel(AppHost.get());
            assertFalse(act(panel, ListsPanel.firstList(panel), "One", "Release").isActive());
            assertFalse(manager.getTemplates().contains(act(panel, ListsPanel.secondList(panel), "Two", "Clear")));
            assertFalse(manager.getTemplates().contains(act(panel, ListsPanel.thirdList(panel), "Three", "Erase")));
            assertFalse(act(panel, ListsPanel.thirdList(panel), "One", "Discard").isEnabled());
            assertFalse(act(panel, ListsPanel.fourthList(panel), "One", "Exclude").hasFlag(TemplateManager.MARKED));
        });
    }
}
