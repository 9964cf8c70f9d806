package app.core.data.store.local;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the events started under each context, with their values.
 */
public class EventStore {

    /** One stored event start. */
    public static class Start {
        public final String description;
        public final int value;
        public final Object json;

        Start(String description, int value, Object json) {
            this.description = description;
            this.value = value;
            this.json = json;
        }
    }

    private static final Map<Object, List<Start>> starts = new HashMap<Object, List<Start>>();

    public static synchronized void recordStart(Object context, String description, int value, Object json) {
        starts.computeIfAbsent(context, c -> new ArrayList<Start>()).add(new Start(description, value, json));
    }

    /** The starts stored under the context, oldest first. */
    public static synchronized List<Start> getStarts(Object context) {
        return new ArrayList<Start>(starts.getOrDefault(context, new ArrayList<Start>()));
    }
}
