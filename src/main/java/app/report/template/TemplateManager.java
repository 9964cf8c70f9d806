package app.report.template;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the page templates and changes their states.
 */
public class TemplateManager {

    /** The flag of the templates that are marked for the fourth list. */
    public static final int MARKED = 4;

    private final List<PageTemplate> templates = new ArrayList<PageTemplate>();

    public List<PageTemplate> getTemplates() {
        return templates;
    }

    public void add(PageTemplate template) {
        templates.add(template);
    }

    /** Ends the template's active use. */
    public void release(PageTemplate template) {
        template.setActive(false);
    }

    /** Drops the template. */
    public void remove(PageTemplate template) {
        templates.remove(template);
    }

    /** Keeps the template but no longer enabled. */
    public void discard(PageTemplate template) {
        template.setEnabled(false);
    }

    /** Sets whether the template keeps its mark. */
    public void exclude(PageTemplate template, boolean marked) {
        template.setFlag(MARKED, marked);
    }
}
