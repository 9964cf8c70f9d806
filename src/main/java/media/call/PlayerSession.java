package media.call;

import javax.media.MediaLocator;
import javax.media.Player;

/**
 * A call's player session: the media it plays, the player, and how long the call waits for it.
 */
public class PlayerSession {

    private final MediaLocator source;
    private final Player player;
    private final int timeout;

    public PlayerSession(MediaLocator source, Player player, int timeout) {
        this.source = source;
        this.player = player;
        this.timeout = timeout;
    }

    public Player getPlayer() {
        return player;
    }
}
