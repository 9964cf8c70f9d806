package app.core.workspace.entries;

/**
 * A workspace entry for a file, opened in an editor or as a link.
 */
public class FileEntry extends EntryBase {

    private final String path;
    private boolean link;

    public FileEntry(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setLink(boolean link) {
        this.link = link;
    }

    @Override
    public boolean opensInEditor() {
        return !link;
    }

    @Override
    public boolean opensAsLink() {
        return link;
    }
}
