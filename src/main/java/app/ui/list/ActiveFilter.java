/*
 * Accepts a page template only when the template reports itself as active.
 */
package app.ui.list;

import app.report.template.PageTemplate;

class ActiveFilter implements ItemFilter {
    private final ListsPanel panel;

    ActiveFilter(ListsPanel panel) {
        this.panel = panel;
    }
    public boolean accept(PageTemplate t) {
        return t.isActive();
    }
}
