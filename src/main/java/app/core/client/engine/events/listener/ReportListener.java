package app.core.client.engine.events.listener;

import app.core.client.engine.events.entry.model.ReportEntry;
import app.core.client.engine.events.report.template.ReportSource;
import app.core.client.engine.events.result.test.summary.TestReport;

import java.io.File;

/**
 * Hears the reports, messages and files of the event dispatcher.
 */
public interface ReportListener {

    void onReport(ReportSource source, String message, ReportEntry reportEntry);

    void onTestReport(String message, TestReport testReport);

    void onFile(String message, File file);

    void onMessage(String message);

    void onTimedMessage(ReportSource source, String message, int millis);

    void onFileError(String message, File file);

    void onSourceEvent(ReportSource source, String index);

    void onText(String message);

    void onRefresh();

    void onSourceChange(ReportSource source, String previousFrameFileName, String currentFrameFileName);
}
