package app.ui.list;

import app.report.template.PageTemplate;
import app.report.template.TemplateManager;

/**
 * Accepts a page template only when hasFlag reports that it carries the TemplateManager.MARKED
 * flag.
 */
class FlagFilter implements ItemFilter {
    private final ListsPanel panel;

    FlagFilter(ListsPanel panel) {
        this.panel = panel;
    }
    public boolean accept(PageTemplate t) {
        return t.hasFlag(TemplateManager.MARKED);
    }
}
