package app.ui.list;

import app.report.template.PageTemplate;

class FlagFilter implements ItemFilter {
    private final ListsPanel panel;

    FlagFilter(ListsPanel panel) {
        this.panel = panel;
    }
    public boolean accept(PageTemplate t) {
        return t.hasFlag(4);
    }
}
