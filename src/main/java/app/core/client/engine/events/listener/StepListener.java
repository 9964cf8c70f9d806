package app.core.client.engine.events.listener;

/**
 * Hears the starts and ends of events.
 */
public interface StepListener {

    void onStepStart(String description, int value, Object json);

    void onStepEnd(String description, int value, Object json);
}
