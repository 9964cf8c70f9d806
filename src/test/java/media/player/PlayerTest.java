package media.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import client.call.PlayerWrapper;
import events.ExceptionEvent;
import events.PlayerEvent;
import events.ResultListener;
import events.StatusEvent;
import media.player.session.SessionRecord;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.media.Buffer;
import javax.media.Effect;
import javax.media.Format;
import javax.media.MediaLocator;
import javax.media.format.AudioFormat;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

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

    @Test
    public void contextMakesPlayerBindsItAndTellsListeners() throws Exception {
        SessionRecord record = new SessionRecord("session-1");
        PlayerContext context = new PlayerContext(record);
        PlayerWrapper call = new PlayerWrapper(sound());
        context.registerCall("session-1", call);
        Heard heard = new Heard();
        List<StatusEvent> states = new ArrayList<StatusEvent>();
        context.addResultListener(heard);
        context.addStateListener(states::add);
        context.createPlayer();

        assertEquals(1, heard.events.size());
        assertSame(record, heard.events.get(0));
        assertEquals("session-1", states.get(0).getSessionName());
        assertNotNull(context.getComponent());
        assertSame(context.getComponent(), call.getView().getComponent(0));

        call.getView().setComponent(null);
        new PlayerBinder(context).showComponent();
        assertSame(context.getComponent(), call.getView().getComponent(0));
    }

    @Test
    public void failingPlayerAndMissingCallAreReported() throws Exception {
        PlayerContext context = new PlayerContext(new SessionRecord("lost"));
        context.registerCall("lost", new PlayerWrapper(new MediaLocator("nosuch://nothing")));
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
    public void peakEffectPassesEveryThirdBufferAndMeasuresIt() {
        PeakEffect effect = new PeakEffect();
        AudioFormat supported = (AudioFormat) effect.getSupportedInputFormats()[0];
        AudioFormat in = new AudioFormat(supported.getEncoding(), 8000, 8, 1, 0, 1, 8, Format.NOT_SPECIFIED,
                Format.byteArray);
        Format[] out = effect.getSupportedOutputFormats(in);
        assertEquals(1, out.length);
        assertEquals(8000.0, ((AudioFormat) out[0]).getSampleRate(), 0);
        assertEquals(0, effect.getSupportedOutputFormats(new AudioFormat(AudioFormat.LINEAR)).length);
        effect.setOutputFormat(out[0]);

        byte[] data = {0, 10, 0, 40};
        for (int i = 0; i < 3; i++) {
            Buffer input = new Buffer();
            input.setData(data);
            input.setLength(data.length);
            Buffer output = new Buffer();
            assertEquals(Effect.BUFFER_PROCESSED_OK, effect.process(input, output));
            if (i == 0) {
                assertEquals(data.length, output.getLength());
                assertEquals(40 - 10 - 256, effect.getPeak());
            } else {
                assertEquals(0, output.getLength());
            }
        }
    }
}
