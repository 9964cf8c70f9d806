/*
 * Mouse handler for the first list. A click in a row's leading strip flips that item's selection,
 * and the list is then repainted so the new state shows. While ListsPanel.busy is set, the
 * selection is written back unchanged.
 */
package app.ui.list;

import app.desktop.modules.main.model.items.SelectableItem;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FirstToggleClickHandler extends MouseAdapter {
    private final ListsPanel panel;

    FirstToggleClickHandler(ListsPanel panel) {
        this.panel = panel;
    }

    public void mouseClicked(final MouseEvent evt) {
        boolean busy = ListsPanel.busy;
        int index = ListsPanel.firstList(panel).locationToIndex(evt.getPoint());
        // Only clicks on the leading 24 pixels of a row toggle its item.
        if (!busy) {
            // A negative index is treated as no row under the point.
            if (index < 0 || evt.getPoint().x > 24)
                return;
        } else if (index > 24) {
            return;
        }
        SelectableItem item = ListsPanel.firstList(panel).itemAt(index);
        boolean selected = item.isSelected();
        if (!busy)
            selected = !selected;
        item.setSelected(selected);
        ListsPanel.firstList(panel).repaint();
    }
}
