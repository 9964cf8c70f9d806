package app.ui.list;

import app.desktop.modules.main.model.items.SelectableItem;

import java.util.Collections;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * A list of selectable items, each drawn with a check box that shows whether it is selected.
 */
class ItemList extends JList<SelectableItem> {

    private final DefaultListModel<SelectableItem> model = new DefaultListModel<SelectableItem>();

    ItemList() {
        setModel(model);
        JCheckBox box = new JCheckBox();
        setCellRenderer((ListCellRenderer<SelectableItem>) (list, item, index, selected, focus) -> {
            box.setText(item.toString());
            box.setSelected(item.isSelected());
            return box;
        });
    }

    SelectableItem itemAt(int index) {
        return model.get(index);
    }

    List<SelectableItem> items() {
        return Collections.list(model.elements());
    }

    void setItems(List<SelectableItem> items) {
        model.clear();
        for (SelectableItem item : items)
            model.addElement(item);
    }
}
