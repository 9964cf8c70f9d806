package app.core.client.engine.events.result.test.summary;

/**
 * The report of a test run.
 */
public class TestReport {

    private final String text;

    public TestReport(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
