package app.ui.list;

import app.desktop.modules.main.model.items.SelectableItem;
import app.report.template.PageTemplate;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

class ExcludeSelectedAction implements ActionListener {
    private final ListsPanel panel;

    ExcludeSelectedAction(ListsPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        boolean b = ListsPanel.busy;
        List<SelectableItem> items = ListsPanel.fourthList(panel).items();
        List<SelectableItem> newList = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            SelectableItem item = items.get(i);
            if (b)
                return;

            boolean flag = item.isSelected();
            if (!b && flag) {
                PageTemplate template = item.getTemplate();
                ListsPanel.configPanel(panel).manager().exclude(template, false);
                if (b) {
                    newList.add(item);
                }
            } else if (!b) {
                newList.add(item);
            }
        }

        ListsPanel.fourthList(panel).setItems(newList);
    }
}
