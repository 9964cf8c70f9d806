package app;

import app.core.client.engine.events.EventDispatcher;
import app.model.Setting;
import app.report.template.PageTemplate;
import app.report.template.TemplateManager;
import app.ui.list.ListsPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the program's screens share, made once when the window starts.
 */
public class AppHost {

    private static AppHost instance;

    /** The view of the templates that the config panel refreshes, once the lists are open. */
    public ListsPanel mainView;

    private final String context;
    private final EventDispatcher dispatcher;
    private final List<Setting> settings = new ArrayList<Setting>(
            Arrays.asList(new Setting("General"), new Setting("Display"), new Setting("Editing")));
    private final TemplateManager manager = new TemplateManager();

    AppHost(String context) {
        this.context = context;
        dispatcher = new EventDispatcher(this);
        manager.add(new PageTemplate("Letter", true, false, true, 0));
        manager.add(new PageTemplate("Report", true, true, false, TemplateManager.MARKED));
        manager.add(new PageTemplate("Invoice", false, true, true, TemplateManager.MARKED));
        manager.add(new PageTemplate("Memo", true, false, true, TemplateManager.MARKED));
        manager.add(new PageTemplate("Agenda", false, true, true, 0));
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

    /** What holds the templates that the lists show. */
    public TemplateManager manager() {
        return manager;
    }

    /** The settings that the options panel edits. */
    public List<Setting> getSettings() {
        return settings;
    }
}
