/*
 * Accepts a page template only when the template reports itself as done.
 */
package app.ui.list;

import app.report.template.PageTemplate;

class DoneFilter implements ItemFilter {
    private final ListsPanel panel;

    DoneFilter(ListsPanel panel) {
        this.panel = panel;
    }
    public boolean accept(PageTemplate t) {
        return t.isDone();
    }
}
