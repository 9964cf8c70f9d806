package app.capture.loader;

import app.main.logging.Logger;

import javax.media.CaptureDeviceManager;

/**
 * The setup work of a first run: registers the capture devices JMF can find here and commits
 * JMF's registry.
 */
public class Initializer {

    private static final String TAG = "capture";

    /** Runs the setup on a thread of its own. */
    public static void prepare() {
        new SetupThread().start();
    }

    public static void start() {
        try {
            // JMF's own probe for sound capture devices; it registers those it finds
            Class.forName("JavaSoundAuto").getDeclaredConstructor().newInstance();
        } catch (Throwable t) {
            Logger.warn(TAG, "sound capture probe failed: " + t);
        }
        try {
            CaptureDeviceManager.commit();
        } catch (Exception e) {
            Logger.warn(TAG, "capture devices not stored: " + e);
        }
        Logger.debug(TAG, CaptureDeviceManager.getDeviceList(null).size() + " capture devices");
    }
}
