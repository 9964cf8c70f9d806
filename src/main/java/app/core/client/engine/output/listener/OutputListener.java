package app.core.client.engine.output.listener;

import app.AppHost;
import app.client.system.console.Console;
import app.core.client.engine.events.entry.model.ReportEntry;
import app.core.client.engine.events.listener.AlertListener;
import app.core.client.engine.events.listener.ProgressListener;
import app.core.client.engine.events.listener.ReportListener;
import app.core.client.engine.events.listener.StepListener;
import app.core.client.engine.events.listener.ThreadEventListener;
import app.core.client.engine.events.listener.ThreadListener;
import app.core.client.engine.events.report.template.ReportSource;
import app.core.client.engine.events.result.test.summary.TestReport;

import java.io.File;
import java.util.Arrays;

/**
 * The dispatcher's default listener: writes what it hears to the program's console output.
 */
public class OutputListener implements ReportListener, ProgressListener, StepListener, ThreadListener,
        ThreadEventListener, AlertListener {

    private final AppHost owner;

    public OutputListener(AppHost owner) {
        this.owner = owner;
    }

    private void print(Object... parts) {
        StringBuilder b = new StringBuilder("[").append(owner == null ? null : owner.getContext()).append(']');
        for (Object part : parts)
            b.append(' ').append(part);
        Console.info(b.toString());
    }

    public void onReport(ReportSource source, String message, ReportEntry reportEntry) {
        print("report", source, message, reportEntry);
    }

    public void onTestReport(String message, TestReport testReport) {
        print("test report", message, testReport);
    }

    public void onFile(String message, File file) {
        print("file", message, file);
    }

    public void onMessage(String message) {
        print("message", message);
    }

    public void onTimedMessage(ReportSource source, String message, int millis) {
        print("timed message", source, message, millis + " ms");
    }

    public void onFileError(String message, File file) {
        print("file error", message, file);
    }

    public void onSourceEvent(ReportSource source, String index) {
        print("source event", source, index);
    }

    public void onText(String message) {
        print("text", message);
    }

    public void onRefresh() {
        print("refresh");
    }

    public void onSourceChange(ReportSource source, String previousFrameFileName, String currentFrameFileName) {
        print("source change", source, previousFrameFileName, currentFrameFileName);
    }

    public void onMaxProgress() {
        print("max progress");
    }

    public void onProgress(String currentProgress) {
        print("progress", currentProgress);
    }

    public void onFrameEnd() {
        print("frame end");
    }

    public void onProgressNote(String source) {
        print("progress note", source);
    }

    public void onProgressDetail(String message) {
        print("progress detail", message);
    }

    public void onStepStart(String description, int value, Object json) {
        print("start", description, value, json);
    }

    public void onStepEnd(String description, int value, Object json) {
        print("end", description, value, json);
    }

    public void onThreadState(long threadId, int state, Object object) {
        print("thread", threadId, state, object);
    }

    public void onThreadEvent(String message, long threadId, int state, Object object, Object verified) {
        print("thread event", message, threadId, state, object, verified);
    }

    public void onUpdate() {
        print("update");
    }

    public void onAlert(String message, String serialNumber, String receivedTime, String[] alertMessages) {
        print("alert", message, serialNumber, receivedTime, Arrays.toString(alertMessages));
    }
}
