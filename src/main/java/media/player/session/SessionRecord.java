package media.player.session;

/**
 * The record of a named session.
 */
public class SessionRecord {

    private final String name;

    public SessionRecord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
