package app.desktop.modules.main.model.items;

import app.report.template.PageTemplate;

/**
 * A template shown in a list, with whether it is selected there.
 */
public class SelectableItem {

    private final PageTemplate template;
    private boolean selected;

    public SelectableItem(PageTemplate template) {
        this.template = template;
    }

    public PageTemplate getTemplate() {
        return template;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return template.getName();
    }
}
