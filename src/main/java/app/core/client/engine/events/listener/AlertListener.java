package app.core.client.engine.events.listener;

/**
 * Hears alerts and updates.
 */
public interface AlertListener {

    void onUpdate();

    void onAlert(String message, String serialNumber, String receivedTime, String[] alertMessages);
}
