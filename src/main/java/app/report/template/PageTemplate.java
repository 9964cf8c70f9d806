package app.report.template;

/**
 * A named page template.
 */
public class PageTemplate {

    private final String name;

    public PageTemplate(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
