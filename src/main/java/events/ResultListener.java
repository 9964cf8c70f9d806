package events;

import java.util.EventListener;

/**
 * Receives player events and exception events.
 */
public interface ResultListener extends EventListener {

	void onPlayerEvent(PlayerEvent event);

	void onExceptionEvent(ExceptionEvent event);
	
}
