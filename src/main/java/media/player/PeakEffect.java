package media.player;

import app.props.Flags;

import javax.media.Buffer;
import javax.media.Control;
import javax.media.Effect;
import javax.media.Format;
import javax.media.ResourceUnavailableException;
import javax.media.format.AudioFormat;

/**
 * PeakEffect that passes the audio stream through and calculates the peak value of every third buffer.
 */
public class PeakEffect implements Effect {

	private static String name = decodeString(xorChars(""));

	private final static String encoding = decodeString(xorChars(""));

	private AudioFormat inputFormat;
	private AudioFormat outputFormat;

	private Format[] supportedFormats = new Format[0];

	protected float gain = 2f;

	private int peak = 0;
	private int frameCounter = 0;
	private int maxPeak = 0;

	public PeakEffect() {
		supportedFormats = new Format[] { new AudioFormat(encoding, Format.NOT_SPECIFIED, 8,
				Format.NOT_SPECIFIED, 0, 1, 8, Format.NOT_SPECIFIED, Format.byteArray) };
	}

	/**
	 * @see javax.media.PlugIn#open()
	 * @throws ResourceUnavailableException
	 */
	public void open() throws ResourceUnavailableException {
	}

	/**
	 * @see javax.media.PlugIn#close()
	 */
	public void close() {
	}

	/**
	 * @see javax.media.PlugIn#reset()
	 */
	public void reset() {
	}

	/**
	 * getControls
	 * 
	 * @return Object[]
	 */
	public Object[] getControls() {
		return new Control[0];
	}

	/**
	 * @param className String
	 * @return Object
	 */
	public Object getControl(String className) {
		try {
			Class cls = Class.forName(className);
			Object[] cs = getControls();
			for (int i = 0; i < cs.length; i++)
				if (cls.isInstance(cs[i]))
					return cs[i];

			return null;

		} catch (Exception e) { // no such controller
		}
		return null;
	}

	/**
	 * @param format Format
	 * @return Format
	 */
	public Format setInputFormat(Format format) {
		inputFormat = (AudioFormat) format;
		return inputFormat;
	}

	/**
	 * @param format Format
	 * @return Format
	 */
	public Format setOutputFormat(Format format) {
		outputFormat = (AudioFormat) format;
		return outputFormat;
	}

	/**
	 * @return Format
	 */
	public Format[] getSupportedInputFormats() {
		return supportedFormats;
	}

	/**
	 * @param format Format
	 * @return Format[]
	 */
	public Format[] getSupportedOutputFormats(Format format) {
		if (!(format instanceof AudioFormat))
			return new Format[0];

		AudioFormat inFormat = (AudioFormat) format;

		if (!inFormat.matches(supportedFormats[0]))
			return new Format[0];

		AudioFormat outFormat = new AudioFormat(encoding, inFormat.getSampleRate(), 8, inFormat
				.getChannels(), 0, 1, 8, Format.NOT_SPECIFIED, Format.byteArray);

		return new Format[] { outFormat };
	}

	/**
	 * @param gain float
	 */
	public void setGain(float gain) {
		this.gain = gain;
	}

	/**
	 * getName
	 * 
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param inBuffer Buffer
	 * @param outBuffer Buffer
	 * @return int
	 */
	public int process(Buffer inBuffer, Buffer outBuffer) {
		boolean flag = PlayerContext.busy;

		int n2 = (frameCounter++) % 3;

		if (!flag) {
			// every buffer is copied, only every third one is measured
			byte[] input = (byte[]) inBuffer.getData();
			int inlength = inBuffer.getLength();
			int inoff = inBuffer.getOffset();
			byte[] output = prepareBuffer(outBuffer, inlength);

			if (n2 == 0) {
				int min = 255;
				int max = 0;

				for (int n = 0; n < inlength / 2; n++) {
					int val = (input[inoff++] & 0x00FF) | (input[inoff++] << 8);

					if (val > max)
						max = val;
					if (val < min)
						min = val;
				}
				peak = max - min - 256;

				if (peak > maxPeak)
					maxPeak = peak;
			}
			System.arraycopy(input, inBuffer.getOffset(), output, 0, inlength);

			updateBuffer(outBuffer, outputFormat, inlength, 0);
			n2 = BUFFER_PROCESSED_OK;
		}

		if (Flags.state)
			PlayerContext.busy = !flag;

		return n2;
	}

	/**
	 * @return int
	 */
	public int getPeak() {
		return peak;
	}

	/**
	 * @param buffer Buffer
	 * @param length int
	 * @return byte[]
	 */
	protected byte[] prepareBuffer(Buffer buffer, int length) {
		Object data = buffer.getData();

		if (data instanceof byte[]) {
			byte[] _data = (byte[]) data;
			if (_data.length >= length)
				return _data;
		}

		byte[] _data = new byte[length];
		buffer.setData(_data);
		return _data;
	}

	/**
	 * @param outBuffer Buffer
	 * @param format Format
	 * @param length int
	 * @param offset int
	 */
	protected void updateBuffer(Buffer outBuffer, Format format, int length, int offset) {
		outBuffer.setFormat(format);
		outBuffer.setLength(length);
		outBuffer.setOffset(offset);
	}

	// XORs every character with a key repeating every five positions
	private static final String decodeString(char in[]) {

		for (int i = 0; i < in.length; i++)
			in[i] = (char) (in[i] ^ xorKey(i));

		return new String(in).intern();
	}

	private static final char[] xorChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1)
			chars[0] = (char) (chars[0] ^ (char) 51);
		return chars;
	}

	private static char xorKey(int i) {
		switch (i % 5) {
		case 0:
			return (char) 32;
		case 1:
			return (char) 47;
		case 2:
			return (char) 111;
		case 3:
			return (char) 93;
		default:
			return (char) 51;
		}
	}
}
