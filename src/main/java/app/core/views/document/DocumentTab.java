package app.core.views.document;

import app.base.swing.tabs.TabItem;
import app.common.log.ErrorLog;
import app.core.workspace.entries.EntryBase;
import app.core.workspace.entries.FileEntry;
import app.report.template.PageTemplate;
import app.ui.shell.MainFrame;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.swing.JComponent;

/**
 * A tab that edits a plain-text document.
 */
public class DocumentTab extends TabItem {

    public final TextRenderer renderer = new TextRenderer();
    public final PageLayout pageLayout = new PageLayout(renderer);
    private final ChangeTracker changeTracker = new ChangeTracker();
    private TextDocument document;
    private PageTemplate template;

    public DocumentTab() {
        renderer.getDocument().addDocumentListener(changeTracker);
    }

    /** Opens the file of a workspace entry in a new tab of the main window, once it is read. */
    public static void openEntry(EntryBase entry, Charset charset) {
        DocumentTab tab = new DocumentTab();
        try {
            tab.open(new File(((FileEntry) entry).getPath()), charset == null ? Charset.defaultCharset() : charset);
            MainFrame.instance.addTab(tab);
        } catch (IOException e) {
            ErrorLog.log(e);
        }
    }

    /** Shows the text of the file, which becomes this tab's document. */
    public void open(File file, Charset charset) throws IOException {
        renderer.setText(new String(Files.readAllBytes(file.toPath()), charset));
        renderer.setCaretPosition(0);
        setDocument(new TextDocument(file, charset, renderer));
    }

    /** Writes the text to the file, which becomes this tab's document. */
    public void save(File file) throws IOException {
        Charset charset = document == null ? Charset.defaultCharset() : document.getCharset();
        Files.write(file.toPath(), renderer.getText().getBytes(charset));
        setDocument(new TextDocument(file, charset, renderer));
    }

    private void setDocument(TextDocument document) {
        this.document = document;
        template = new PageTemplate(document.getFile().getName());
        changeTracker.markSaved();
        if (MainFrame.instance != null)
            MainFrame.instance.refreshAll();
    }

    public boolean hasDocument() {
        return document != null;
    }

    public TextDocument getDocument() {
        return document;
    }

    public String getPath() {
        return document == null ? null : document.getPath();
    }

    public PageTemplate getTemplate() {
        return template;
    }

    public ChangeTracker getChangeTracker() {
        return changeTracker;
    }

    @Override
    public String getTitle() {
        return template == null ? "Untitled" : template.getName();
    }

    @Override
    public JComponent getView() {
        return pageLayout;
    }

    public void refreshView() {
        renderer.repaint();
    }

    /** Selects this tab and puts the input into its text. */
    public void activate() {
        MainFrame.tabs.getView().setSelectedComponent(pageLayout);
        renderer.requestFocusInWindow();
    }
}
