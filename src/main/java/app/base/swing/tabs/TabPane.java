package app.base.swing.tabs;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

/**
 * A strip of {@link TabItem}s on a {@link JTabbedPane}.
 */
public class TabPane {

    private final JTabbedPane view = new JTabbedPane();
    private final List<TabItem> tabs = new ArrayList<TabItem>();

    public JTabbedPane getView() {
        return view;
    }

    public void addTabListener(ChangeListener listener) {
        view.addChangeListener(listener);
    }

    /** Places the tabs on the given side ({@link JTabbedPane#TOP} to {@link JTabbedPane#RIGHT}). */
    public void setTabStyle(int style) {
        view.setTabPlacement(style);
    }

    public void addTab(TabItem tab) {
        tabs.add(tab);
        view.addTab(tab.getTitle(), tab.getView());
    }

    public void removeTab(int index) {
        tabs.remove(index);
        view.removeTabAt(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public TabItem getTab(int index) {
        return tabs.get(index);
    }

    public TabItem getSelectedTab() {
        int index = view.getSelectedIndex();
        return index == -1 ? null : tabs.get(index);
    }

    public int getSelectedIndex() {
        return view.getSelectedIndex();
    }

    public void setSelectedIndex(int index) {
        view.setSelectedIndex(index);
    }

    public void setTitleAt(int index, String title) {
        view.setTitleAt(index, title);
    }
}
