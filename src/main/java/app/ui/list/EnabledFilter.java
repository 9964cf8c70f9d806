/*
 * Accepts a page template only when the template reports itself as enabled.
 */
package app.ui.list;

import app.report.template.PageTemplate;

class EnabledFilter implements ItemFilter {
    private final ListsPanel panel;

    EnabledFilter(ListsPanel panel) {
        this.panel = panel;
    }
    public boolean accept(PageTemplate t) {
        return t.isEnabled();
    }
}
