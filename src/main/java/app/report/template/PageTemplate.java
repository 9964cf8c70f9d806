package app.report.template;

/**
 * A named page template and its states: active, done, enabled, and its flags.
 */
public class PageTemplate {

    private final String name;
    private boolean active;
    private boolean done;
    private boolean enabled;
    private int flags;

    public PageTemplate(String name) {
        this.name = name;
    }

    public PageTemplate(String name, boolean active, boolean done, boolean enabled, int flags) {
        this(name);
        this.active = active;
        this.done = done;
        this.enabled = enabled;
        this.flags = flags;
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isDone() {
        return done;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether all the bits of the flag are set. */
    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public void setFlag(int flag, boolean on) {
        flags = on ? flags | flag : flags & ~flag;
    }

    @Override
    public String toString() {
        return name;
    }
}
