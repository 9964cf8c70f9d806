/*
 * Handles the release command for the first list: each selected item's template is passed to the
 * manager's release, and the list is rebuilt from the unselected items in their original order.
 * While ListsPanel.busy is set, the handler returns at the first item and leaves the list
 * unchanged.
 */
package app.ui.list;

import app.desktop.modules.main.model.items.SelectableItem;
import app.report.template.PageTemplate;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

class ReleaseSelectedAction implements ActionListener {
    private final ListsPanel panel;

    ReleaseSelectedAction(ListsPanel panel) {
        this.panel = panel;
    }
    public void actionPerformed(ActionEvent e) {
        boolean busy = ListsPanel.busy;
        List<SelectableItem> items = ListsPanel.firstList(panel).items();
        List<SelectableItem> newList = new ArrayList<>();
        // For example, [A selected, B, C] releases A and leaves [B, C].
        for (int i = 0; i < items.size(); i++) {
            SelectableItem item = items.get(i);
            if (busy) return;
            boolean selected = item.isSelected();
            if (!busy && selected) {
                PageTemplate template = item.getTemplate();
                ListsPanel.host(panel).manager().release(template);
                if (busy) {
                    newList.add(item);
                }
            } else if (!busy) {
                newList.add(item);
            }
        }
        ListsPanel.firstList(panel).setItems(newList);
    }
}
