package app.capture.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.shell.Dialogs;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import javax.media.CaptureDeviceInfo;
import javax.media.CaptureDeviceManager;
import javax.media.Format;
import javax.media.MediaLocator;
import javax.media.format.AudioFormat;
import javax.media.format.VideoFormat;

import org.junit.Test;

public class CaptureSetupTest {

    @Test
    public void listsOnlyDevicesOfferingVideo() {
        CaptureDeviceInfo camera = new CaptureDeviceInfo("test camera", new MediaLocator("vfw://7"),
                new Format[] {new AudioFormat(AudioFormat.LINEAR), new VideoFormat(VideoFormat.RGB)});
        CaptureDeviceInfo microphone = new CaptureDeviceInfo("test microphone", new MediaLocator("javasound://7"),
                new Format[] {new AudioFormat(AudioFormat.LINEAR)});
        CaptureDeviceManager.addDevice(camera);
        CaptureDeviceManager.addDevice(microphone);
        List devices = CaptureSetup.listVideoDevices();
        assertTrue(devices.contains(camera));
        assertFalse(devices.contains(microphone));
    }

    @Test
    public void checkEnvironmentReportsWhatItFinds() {
        try {
            CaptureSetup.checkEnvironment();
        } catch (StringIndexOutOfBoundsException blankLibraryName) {
            // the blank hidden library names stop the loop over the platform's libraries
        }
        assertFalse(CaptureSetup.success);
        assertTrue(CaptureSetup.log.endsWith("\n\n\n"));
    }

    @Test
    public void initializeAndUpdatePromptRunTheSetup() throws Exception {
        CaptureSetup.initialize();
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            Dialogs.answerNext();
            CaptureSetup.showUpdatePrompt();
            for (int i = 0; i < 100 && !printed.toString().contains("capture devices"); i++)
                Thread.sleep(100);
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString(), printed.toString().contains("capture devices"));
    }
}
