package app.core.workspace.entries;

/**
 * An entry of the workspace: something the window opens when it comes up, if it is active.
 */
public abstract class EntryBase {

    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Whether the entry opens in an editor tab. */
    public abstract boolean opensInEditor();

    /** Whether the entry opens as a link to it. */
    public abstract boolean opensAsLink();
}
