package events;

import media.player.session.SessionRecord;

import java.util.EventObject;

/**
 * Event about a session record; the <code>source</code> is the record itself.
 */
public class StatusEvent extends EventObject {

	private String status;

	public static boolean enabled = false;

	/**
	 * Record of the generator of the event.
	 * @param source
	 */
	public StatusEvent(SessionRecord source) {
		super(source);
	}

	public SessionRecord getSessionRecord() {
		return (SessionRecord) getSource();
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public String getSessionName() {
		return getSessionRecord().getName();
	}
}
