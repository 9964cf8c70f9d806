package app.base.swing.frames;

import java.awt.Frame;

/**
 * Helpers on frames.
 */
public class FrameHelper {

    /** Brings an iconified frame back to its normal state. */
    public static void restoreWindow(Frame frame) {
        frame.setExtendedState(frame.getExtendedState() & ~Frame.ICONIFIED);
    }
}
