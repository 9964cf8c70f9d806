package app.common.time;

/**
 * Formats spans of time.
 */
public class DurationFormatter {

    /** An offset in milliseconds as a signed hours and minutes, such as +01:00. */
    public static String formatOffset(int millis) {
        int minutes = Math.abs(millis) / 60000;
        return String.format("%s%02d:%02d", millis < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
