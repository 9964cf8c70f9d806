package media.player;

import client.call.PlayerWrapper;
import events.ExceptionEvent;
import events.PlayerEvent;
import events.ResultListener;
import events.StateListener;
import events.StatusEvent;
import media.call.PlayerSession;
import media.player.session.SessionRecord;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.media.Manager;
import javax.media.Player;

/**
 * Makes a JMF player for one session's call, hands it to its binder, and tells its listeners.
 */
public class PlayerContext {

    /** The calls, by session id. */
    static class Sessions {
        private final Map<String, PlayerWrapper> registry = new HashMap<String, PlayerWrapper>();

        Map<String, PlayerWrapper> getRegistry() {
            return registry;
        }
    }

    static class Settings {
        /** How long a call waits for its player, in milliseconds. */
        int timeout = 30000;
    }

    public static boolean busy;

    final Sessions sessions = new Sessions();
    final Settings settings = new Settings();
    private final PlayerBinder binder = new PlayerBinder(this);
    private final List<ResultListener> resultListeners = new ArrayList<ResultListener>();
    private final List<StateListener> stateListeners = new ArrayList<StateListener>();
    private final SessionRecord record;
    private PlayerSession session;

    public PlayerContext(SessionRecord record) {
        this.record = record;
    }

    public void registerCall(String sessionId, PlayerWrapper call) {
        sessions.getRegistry().put(sessionId, call);
    }

    public void addResultListener(ResultListener listener) {
        resultListeners.add(listener);
    }

    public void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    /** Makes a realized player for the session's call and hands it to the binder. */
    public void createPlayer() {
        Player player;
        try {
            player = Manager.createRealizedPlayer(sessions.getRegistry().get(getSessionId()).getSource());
        } catch (Exception e) {
            for (ResultListener l : resultListeners)
                l.onExceptionEvent(new ExceptionEvent(e));
            return;
        }
        binder.bindPlayer(player);
        for (ResultListener l : resultListeners)
            l.onPlayerEvent(new PlayerEvent(record));
    }

    public String getSessionId() {
        return record.getName();
    }

    void log(String message) {
        System.err.println(message);
    }

    void setSession(PlayerSession session) {
        this.session = session;
        StatusEvent event = new StatusEvent(record);
        event.setStatus("bound");
        for (StateListener l : stateListeners)
            l.onStateChanged(event);
    }

    /** The player's picture, its visual component (null for a player without one). */
    Component getComponent() {
        if (session == null)
            return null;
        return session.getPlayer().getVisualComponent();
    }
}
