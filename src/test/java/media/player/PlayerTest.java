package media.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import client.call.PlayerWrapper;
import events.ExceptionEvent;
import events.PlayerEvent;
import events.ResultListener;
import events.StatusEvent;
import media.player.session.SessionRecord;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.media.Buffer;
import javax.media.Effect;
import javax.media.Format;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.format.AudioFormat;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlayerTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private MediaLocator sound() throws Exception {
        File wav = temp.newFile("call.wav");
        byte[] samples = new byte[16000];
        for (int i = 0; i < samples.length; i++)
            samples[i] = (byte) (i % 64);
        javax.sound.sampled.AudioFormat format = new javax.sound.sampled.AudioFormat(8000, 8, 1, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), format, samples.length),
                AudioFileFormat.Type.WAVE, wav);
        return new MediaLocator(wav.toURI().toURL());
    }

    static class Heard implements ResultListener {
        final List<Object> events = new ArrayList<Object>();

        public void onPlayerEvent(PlayerEvent event) {
            events.add(event.getRecord());
        }

        public void onExceptionEvent(ExceptionEvent event) {
            events.add(event.getThrowable());
        }
    }

    /** An AVI file of uncompressed 24-bit frames of one colour, with its idx1 index. */
    private MediaLocator video(int width, int height, int frames, Color colour) throws Exception {
        int size = width * height * 3;
        ByteBuffer b = ByteBuffer.allocate(256 + frames * (size + 24)).order(ByteOrder.LITTLE_ENDIAN);
        b.put(ascii("RIFF")).putInt(0).put(ascii("AVI LIST")).putInt(192).put(ascii("hdrlavih")).putInt(56)
                .putInt(100000).putInt(size * 10).putInt(0).putInt(0x10).putInt(frames).putInt(0).putInt(1)
                .putInt(size).putInt(width).putInt(height).put(new byte[16]);
        b.put(ascii("LIST")).putInt(116).put(ascii("strlstrh")).putInt(56).put(ascii("vidsDIB ")).putInt(0)
                .putInt(0).putInt(0).putInt(1).putInt(10).putInt(0).putInt(frames).putInt(size).putInt(-1)
                .putInt(0).putShort((short) 0).putShort((short) 0).putShort((short) width).putShort((short) height);
        b.put(ascii("strf")).putInt(40).putInt(40).putInt(width).putInt(height).putShort((short) 1)
                .putShort((short) 24).putInt(0).putInt(size).put(new byte[16]);
        b.put(ascii("LIST")).putInt(4 + frames * (8 + size)).put(ascii("movi"));
        for (int f = 0; f < frames; f++) {
            b.put(ascii("00db")).putInt(size);
            for (int i = 0; i < width * height; i++)
                b.put((byte) colour.getBlue()).put((byte) colour.getGreen()).put((byte) colour.getRed());
        }
        b.put(ascii("idx1")).putInt(16 * frames);
        for (int f = 0; f < frames; f++)
            b.put(ascii("00db")).putInt(0x10).putInt(4 + f * (8 + size)).putInt(size);
        b.putInt(4, b.position() - 8);
        File avi = temp.newFile("call.avi");
        Files.write(avi.toPath(), Arrays.copyOf(b.array(), b.position()));
        return new MediaLocator(avi.toURI().toURL());
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    /** The call's view, shown in a window as a call screen shows it. */
    private static JFrame shown(PlayerWrapper call) throws Exception {
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.add(call.getView());
            frame.setBounds(40, 40, 200, 160);
            frame.setVisible(true);
        });
        return frame;
    }

    @Test
    public void videoPlayerIsBoundAndItsPictureDrawnInTheShownCallView() throws Exception {
        PlayerContext context = new PlayerContext(new SessionRecord("video"));
        PlayerWrapper call = new PlayerWrapper(video(32, 24, 20, Color.RED));
        context.registerCall("video", call);
        JFrame frame = shown(call);
        try {
            Player player = Manager.createRealizedPlayer(call.getSource());
            new PlayerBinder(context).bindPlayer(player);
            assertSame(player.getVisualComponent(), call.getView().getComponent(0));
            player.start();
            Component picture = player.getVisualComponent();
            Robot robot = new Robot();
            Color seen = null;
            for (int i = 0; i < 50 && !Color.RED.equals(seen); i++) {
                Thread.sleep(100);
                Point at = picture.getLocationOnScreen();
                seen = robot.getPixelColor(at.x + picture.getWidth() / 2, at.y + picture.getHeight() / 2);
            }
            assertEquals(Color.RED, seen);
            player.close();

            call.getView().setComponent(null);
            new PlayerBinder(context).showComponent();
            assertSame(picture, call.getView().getComponent(0));
        } finally {
            frame.dispose();
        }
    }

    @Test
    public void contextMakesAudioPlayerBindsItInTheShownViewAndTellsListeners() throws Exception {
        SessionRecord record = new SessionRecord("session-1");
        PlayerContext context = new PlayerContext(record);
        PlayerWrapper call = new PlayerWrapper(sound());
        context.registerCall("session-1", call);
        Heard heard = new Heard();
        List<StatusEvent> states = new ArrayList<StatusEvent>();
        context.addResultListener(heard);
        context.addStateListener(states::add);
        JFrame frame = shown(call);
        try {
            context.createPlayer();
        } finally {
            frame.dispose();
        }

        assertEquals(1, heard.events.size());
        assertSame(record, heard.events.get(0));
        assertEquals("session-1", states.get(0).getSessionName());
        assertNull(context.getComponent());
        assertEquals(0, call.getView().getComponentCount());
    }

    @Test
    public void failingPlayerAndMissingCallAreReported() throws Exception {
        PlayerContext context = new PlayerContext(new SessionRecord("lost"));
        context.registerCall("lost", new PlayerWrapper(new MediaLocator(new File(temp.getRoot(), "gone.wav").toURI().toURL())));
        Heard heard = new Heard();
        context.addResultListener(heard);
        context.createPlayer();
        assertTrue(heard.events.get(0) instanceof Exception);

        PlayerContext noCall = new PlayerContext(new SessionRecord("no-call-here"));
        PrintStream err = System.err;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        System.setErr(new PrintStream(logged, true));
        try {
            new PlayerBinder(noCall).bindPlayer(null);
        } finally {
            System.setErr(err);
        }
        assertTrue(logged.toString().contains("no-call-here"));
    }

    @Test
    public void peakEffectPassesEveryBufferAndMeasuresEveryThird() {
        PeakEffect effect = new PeakEffect();
        AudioFormat supported = (AudioFormat) effect.getSupportedInputFormats()[0];
        AudioFormat in = new AudioFormat(supported.getEncoding(), 8000, 8, 1, 0, 1, 8, Format.NOT_SPECIFIED,
                Format.byteArray);
        Format[] out = effect.getSupportedOutputFormats(in);
        assertEquals(1, out.length);
        assertEquals(8000.0, ((AudioFormat) out[0]).getSampleRate(), 0);
        assertEquals(0, effect.getSupportedOutputFormats(new AudioFormat(AudioFormat.LINEAR)).length);
        effect.setOutputFormat(out[0]);

        // the 16-bit little-endian samples -256 and 512, with a byte before them and two after
        byte[] data = {9, 0, -1, 0, 2, 9, 9};
        for (int i = 0; i < 3; i++) {
            Buffer input = new Buffer();
            input.setData(data);
            input.setOffset(1);
            input.setLength(4);
            Buffer output = new Buffer();
            assertEquals(Effect.BUFFER_PROCESSED_OK, effect.process(input, output));
            assertEquals(4, output.getLength());
            assertArrayEquals(new byte[] {0, -1, 0, 2}, Arrays.copyOfRange((byte[]) output.getData(), 0, 4));
            assertEquals(512 - -256 - 256, effect.getPeak());
        }
    }
}
