/*
 * Wraps a received SIP request and reads its body and the From header's URI and display name as
 * text; the header name and the fallback text come from strings XOR-decoded once at class load.
 */
package events;

import app.props.Flags;

import java.util.EventObject;

import javax.sip.header.FromHeader;
import javax.sip.message.Request;

/**
 * Request event about received request.
 */
public class RequestEvent extends EventObject {
	private final static String[] messages = new String[] { decodeString("".toCharArray()),
			decodeString("".toCharArray()) };

	public RequestEvent(Request request) {
		super(request);
	}

	/**
	 * String content is returned as is and byte[] is decoded with the platform charset; other
	 * content gives "" when StatusEvent.enabled is false but null when it is true.
	 */
	public String getBody() {
		boolean flag = StatusEvent.enabled;
		String body = null;
		Object obj = ((Request) getSource()).getContent();

		if (!flag) {
			if (obj instanceof String)
				body = (String) obj;
			else if (obj instanceof byte[])
				body = new String((byte[]) obj);

			if (body == null)
				body = "";
		} else {
			if (obj instanceof String)
				body = (String) obj;
			else if (obj instanceof byte[])
				body = new String((byte[]) obj);
			Flags.state = !Flags.state;
		}
		return body;
	}

	public String getFromUri() {
		Request request = (Request) getSource();

		// Any exception, such as a missing header leaving header null, falls back to messages[0].
		try {
			FromHeader header = (FromHeader) request
					.getHeader(messages[1]);
			return header.getAddress()
					.getURI().toString();
		} catch (Exception e) {
			return messages[0];
		}
	}
	
	public String getFromName() {
		Request request = (Request) getSource();

		try {
			FromHeader header = (FromHeader) request
					.getHeader(messages[1]);
			return header.getAddress().getDisplayName();
		} catch (Exception e) {
			return messages[0];
		}
	}

	// XORs every character with a key repeating every five positions
	private static final String decodeString(char in[]) {

		for (int i = 0; i < in.length; i++)
			in[i] = (char) (in[i] ^ xorKey(i));

		return new String(in).intern();
	}

	/**
	 * The key cycles with the index, so positions 0, 5 and 10 share one value, and 1, 6 and 11 the
	 * next.
	 */
	private static char xorKey(int i) {
		switch (i % 5) {
		case 0:
			return (char) 49;
		case 1:
			return (char) 74;
		case 2:
			return (char) 51;
		case 3:
			return (char) 24;
		default:
			return (char) 80;
		}
	}

}
