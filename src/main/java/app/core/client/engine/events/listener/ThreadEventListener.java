package app.core.client.engine.events.listener;

/**
 * Hears the status of a thread within an event.
 */
public interface ThreadEventListener {

    void onThreadEvent(String message, long threadId, int state, Object object, Object verified);
}
