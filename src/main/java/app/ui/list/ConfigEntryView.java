package app.ui.list;

import app.desktop.ui.views.EntryView;
import app.report.template.PageTemplate;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * The config panel's view of the host's templates.
 */
class ConfigEntryView extends EntryView {

    private final ConfigPanel owner;
    private final DefaultListModel<PageTemplate> model = new DefaultListModel<PageTemplate>();
    private final JList<PageTemplate> list = new JList<PageTemplate>(model);

    ConfigEntryView(ConfigPanel owner, boolean editable) {
        setLayout(new BorderLayout());
        this.owner = owner;
        list.setEnabled(editable);
        add(new JScrollPane(list));
        reload();
    }

    public void reload() {
        model.clear();
        for (PageTemplate template : ConfigPanel.context(owner).manager().getTemplates())
            model.addElement(template);
    }

    public void update() {
        list.repaint();
    }
}
