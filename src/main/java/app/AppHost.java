package app;

import app.core.client.engine.events.EventDispatcher;
import app.model.Setting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the program's screens share, made once when the window starts.
 */
public class AppHost {

    private static AppHost instance;

    private final String context;
    private final EventDispatcher dispatcher;
    private final List<Setting> settings = new ArrayList<Setting>(
            Arrays.asList(new Setting("General"), new Setting("Display"), new Setting("Editing")));

    AppHost(String context) {
        this.context = context;
        dispatcher = new EventDispatcher(this);
    }

    /** Makes the one host, if it is not made yet. */
    public static AppHost start() {
        if (instance == null)
            instance = new AppHost("main");
        return instance;
    }

    public static AppHost get() {
        return instance;
    }

    /** What the event recorders file this host's events under. */
    public String getContext() {
        return context;
    }

    public EventDispatcher getDispatcher() {
        return dispatcher;
    }

    /** The settings that the options panel edits. */
    public List<Setting> getSettings() {
        return settings;
    }
}
