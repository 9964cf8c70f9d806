package events;

import java.util.EventObject;

/**
 * Notifies about an exception; the <code>source</code> is the throwable.
 */
public class ExceptionEvent extends EventObject {

	public ExceptionEvent(Throwable t) {
		super(t);
	}

	public Throwable getThrowable() {
		return (Throwable) source;
	}

}
