package app.core.ui.shell.pages.link;

import app.base.swing.tabs.TabItem;
import app.core.views.document.DocumentTab;
import app.core.workspace.entries.FileEntry;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A tab that links to a file: it shows the file's path and opens it in an editor tab.
 */
public class DocumentLink extends TabItem {

    private final FileEntry entry;
    private final JPanel panel = new JPanel();

    public DocumentLink(FileEntry entry) {
        this.entry = entry;
        JButton open = new JButton("Open");
        open.addActionListener(e -> DocumentTab.openEntry(entry, null));
        panel.add(new JLabel(entry.getPath()));
        panel.add(open);
    }

    @Override
    public String getTitle() {
        return new File(entry.getPath()).getName();
    }

    @Override
    public JComponent getView() {
        return panel;
    }
}
