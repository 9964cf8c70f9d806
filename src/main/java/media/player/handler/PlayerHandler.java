package media.player.handler;

import javax.media.Player;

/**
 * Takes the player made for a session and shows it.
 */
public interface PlayerHandler {

    void bindPlayer(Player player);

    void showComponent();
}
