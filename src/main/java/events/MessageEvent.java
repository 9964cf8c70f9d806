package events;

import java.util.EventObject;

import javax.sip.message.Message;

/**
 * Event carrying a SIP message together with its call id.
 */
public class MessageEvent extends EventObject {

	private String callId;

	public MessageEvent(String callId, Message message) {
		super(message);
		this.callId = callId;
	}

	public String getMessageText() {
		if (!StatusEvent.enabled && source == null)
			return "";
		return source.toString();
	}

	public String getCallId() {
		return callId;
	}

}
