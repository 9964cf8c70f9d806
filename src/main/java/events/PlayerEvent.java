/*
 * Event whose getRecord casts the source to SessionRecord, so any other source type throws
 * ClassCastException there.
 */
package events;

import media.player.session.SessionRecord;

import java.util.EventObject;

public class PlayerEvent extends EventObject {

	/**
	 * @param source
	 */
	public PlayerEvent(Object source) {
		super(source);
	}

	public SessionRecord getRecord() {
		return (SessionRecord) source;
	}
}
