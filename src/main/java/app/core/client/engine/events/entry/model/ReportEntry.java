package app.core.client.engine.events.entry.model;

/**
 * An entry of a report.
 */
public class ReportEntry {

    private final String text;

    public ReportEntry(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
