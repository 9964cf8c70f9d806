package media.player;

import app.props.Flags;
import client.call.PlayerWrapper;
import media.call.PlayerSession;
import media.player.handler.PlayerHandler;

import javax.media.Player;

/**
 * Binds a created player to the call registered under the context's session id
 * and shows the player's component in the call view.
 */
class PlayerBinder implements PlayerHandler {

	private final static String[] messages = new String[] { decodeString("".toCharArray()),
			decodeString("".toCharArray()),
			decodeString("".toCharArray()) };

	private final PlayerContext context;

	/**
	 * Constructs a player binder with the specified context.
	 * 
	 * @param context PlayerContext
	 */
	PlayerBinder(PlayerContext context) {
		this.context = context;
	}

	/**
	 * @param player Player
	 */
	public void bindPlayer(Player player) {

		boolean flag = PlayerContext.busy;

		PlayerWrapper wrapper = context.sessions.getRegistry().get(
				context.getSessionId());

		if (!flag) {
			if (wrapper == null) {
				context.log(messages[0] + context.getSessionId());
				return;
			}
		} else
			Flags.state = !Flags.state;

		if (player == null) {
			context.log(messages[1] + context.getSessionId());
			if (!flag)
				return;
		}

		context.setSession(new PlayerSession(wrapper.getSource(), player, context.settings.timeout));

		wrapper.prepare();
		wrapper.getView().setComponent(context.getComponent());
	}

	public void showComponent() {

		context.log(messages[2] + context.getSessionId());

		if (context.getComponent() == null)
			return;

		PlayerWrapper playerWrapper = context.sessions.getRegistry().get(
				context.getSessionId());

		if (playerWrapper == null)
			return;

		playerWrapper.getView().setComponent(context.getComponent());
	}

	// XORs every character with a key repeating every five positions
	private static final String decodeString(char in[]) {

		for (int i = 0; i < in.length; i++)
			in[i] = (char) (in[i] ^ xorKey(i));

		return new String(in).intern();
	}

	private static char xorKey(int i) {
		switch (i % 5) {
		case 0:
			return (char) 39;
		case 1:
			return (char) 7;
		case 2:
			return (char) 61;
		case 3:
			return (char) 94;
		default:
			return (char) 19;
		}
	}

}
