package app.core.client.engine.events.listener;

/**
 * Hears the states of threads.
 */
public interface ThreadListener {

    void onThreadState(long threadId, int state, Object object);
}
