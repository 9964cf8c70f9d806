package events;

import java.util.EventListener;

/**
 * Receives status events of session records.
 */
public interface StateListener extends EventListener {

	void onStateChanged(StatusEvent event);

}
