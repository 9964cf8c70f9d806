package app.core.logging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Files the starts and ends of events and the timed messages under the context they belong to.
 */
public class EventRecorder {

    private static final Map<Object, List<String>> records = new HashMap<Object, List<String>>();

    private static synchronized void record(Object context, String line) {
        records.computeIfAbsent(context, c -> new ArrayList<String>()).add(line);
    }

    public static void recordStart(Object context, String description, int value, Object json) {
        record(context, "start " + description + " " + value + " " + json);
    }

    public static void recordEnd(Object context, String description, int value, Object json) {
        record(context, "end " + description + " " + value + " " + json);
    }

    public static void recordMessage(Object context, String source, String message, int millis) {
        record(context, "message " + source + " " + message + " " + millis);
    }

    /** What was filed under the context, oldest first. */
    public static synchronized List<String> getRecords(Object context) {
        return new ArrayList<String>(records.getOrDefault(context, new ArrayList<String>()));
    }
}
