package app.core.client.engine.events.report.template;

/**
 * The source of a report, by name.
 */
public class ReportSource {

    private final String text;

    public ReportSource(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
