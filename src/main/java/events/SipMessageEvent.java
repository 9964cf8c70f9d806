package events;

import app.props.Flags;

import java.util.EventObject;

import javax.sip.message.Message;
import javax.sip.message.Request;
import javax.sip.message.Response;

/**
 * SIP Message event intended to pass the information about current
 * request being processed or about the last received response.
 */
public class SipMessageEvent extends EventObject {

	/**
	 * @param source an instance of {@link Request} or {@link Response}
	 */
	public SipMessageEvent(Message source) {
		super(source);
	}

	public String getMessageText() {
		if (!StatusEvent.enabled && source == null)
			return "";
		return source.toString();
	}

	public String getMethodOrStatus() {
		boolean flag = StatusEvent.enabled;

		if (!flag && source instanceof Request)
			return (source == null) ? "" : ((Request) source).getMethod();

		String status = (source == null)
				? ""
				: (((Response) source).getStatusCode() + " " + ((Response) source)
						.getReasonPhrase());

		if (Flags.state)
			StatusEvent.enabled = !flag;
		return status;
	}
}
