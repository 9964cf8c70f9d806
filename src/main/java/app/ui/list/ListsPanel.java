package app.ui.list;

import app.AppHost;
import app.core.config.panels.PanelBase;
import app.desktop.modules.main.model.items.SelectableItem;
import app.report.template.PageTemplate;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Four lists of the host's templates, each showing those that its filter accepts, with its actions.
 */
public class ListsPanel extends PanelBase {

    static boolean busy;

    private final AppHost host;
    private final ItemList[] lists = new ItemList[4];
    private final ItemFilter[] filters;

    public ListsPanel(AppHost host) {
        this.host = host;
        filters = new ItemFilter[] {new ActiveFilter(this), new DoneFilter(this), new EnabledFilter(this),
                new FlagFilter(this)};
        setLayout(new GridLayout(2, 2));
        addList(0, "Active", new FirstToggleClickHandler(this), button("Release", new ReleaseSelectedAction(this)));
        addList(1, "Done", new SecondToggleClickHandler(this), button("Clear", new ClearSelectedAction(this)));
        addList(2, "Enabled", new ThirdToggleClickHandler(this), button("Erase", new EraseSelectedAction(this)),
                button("Discard", new DiscardSelectedAction(this)));
        addList(3, "Flagged", new FourthToggleClickHandler(this), button("Exclude", new ExcludeSelectedAction(this)));
        host.mainView = this;
        refresh();
    }

    private static JButton button(String text, ActionListener action) {
        JButton button = new JButton(text);
        button.addActionListener(action);
        return button;
    }

    private void addList(int index, String title, MouseListener clicks, JButton... buttons) {
        lists[index] = new ItemList();
        lists[index].addMouseListener(clicks);
        JPanel pane = new JPanel(new BorderLayout());
        pane.setBorder(BorderFactory.createTitledBorder(title));
        pane.add(new JScrollPane(lists[index]));
        JPanel actions = new JPanel();
        for (JButton button : buttons)
            actions.add(button);
        pane.add(actions, BorderLayout.SOUTH);
        add(pane);
    }

    /** Shows in each list the templates its filter accepts. */
    public void refresh() {
        for (int i = 0; i < lists.length; i++) {
            List<SelectableItem> items = new ArrayList<SelectableItem>();
            for (PageTemplate template : host.manager().getTemplates())
                if (filters[i].accept(template))
                    items.add(new SelectableItem(template));
            lists[i].setItems(items);
        }
    }

    static ItemList firstList(ListsPanel panel) {
        return panel.lists[0];
    }

    static ItemList secondList(ListsPanel panel) {
        return panel.lists[1];
    }

    static ItemList thirdList(ListsPanel panel) {
        return panel.lists[2];
    }

    static ItemList fourthList(ListsPanel panel) {
        return panel.lists[3];
    }

    /** What holds the template manager. */
    static AppHost host(ListsPanel panel) {
        return panel.host;
    }
}
