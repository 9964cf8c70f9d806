package app.core.client.engine.events;

import app.base.codec.Codec;
import app.client.util.StringUtils;
import app.core.util.StringChecks;

/**
 * Simple class for URL encoding of strings used in the application
 */
public class UrlEncoder
{
	public static final int limit = 128 + 1;

	private final static String strings = decode("");

	// XOR-decodes a string with this class's five-value key
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int n = 0; n < chars.length; n++)
		{
			int key;
			switch (n % 5)
			{
				case 0:
					key = 71;
					break;
				case 1:
					key = 94;
					break;
				case 2:
					key = 7;
					break;
				case 3:
					key = 113;
					break;
				default:
					key = 68;
					break;
			}
			chars[n] = (char) (chars[n] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Shifts the string and percent-encodes it, or shifts and encodes it with the codec when the stored string has text
	 * 
	 * @param stringToEncode
	 * @return the encoded string
	 */
	public static String urlEncode(String stringToEncode)
	{
		int depth = EventDispatcher.nestingDepth;
		String source = stringToEncode;

		if (depth == 0)
		{
			// If there's nothing to encode, don't do anything
			if (source == null)
				return stringToEncode;

			if (StringChecks.hasText(strings))
			{
				return StringUtils.shift(Codec.encode(StringUtils.shift(stringToEncode, limit)), 387);
			}

			source = StringUtils.shift(stringToEncode, limit);
		}

		StringBuffer result = new StringBuffer();

		char[] plaintext = source.toCharArray();
		for (int i = 0; i < plaintext.length; i++)
		{
			// Control characters, spaces and '%' are escaped; with a non-zero depth only spaces are
			boolean escape;
			if (depth == 0)
				escape = plaintext[i] <= ' ' || plaintext[i] == '%';
			else
				escape = plaintext[i] == ' ';

			if (escape)
			{
				// Append the percent in front
				result.append('%');
				// Append the character as hex
				result.append(Character.forDigit((plaintext[i] >> 4) & 0x0F, 16));
				result.append(Character.forDigit((plaintext[i] >> 0) & 0x0F, 16));

				if (depth != 0)
				{
					result.append(plaintext[i]);
				}
			}
			else result.append(plaintext[i]);

			if (depth != 0)
				break;
		}

		return result.toString();
	}
}
