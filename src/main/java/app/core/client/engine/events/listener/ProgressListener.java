package app.core.client.engine.events.listener;

/**
 * Hears the progress of the work.
 */
public interface ProgressListener {

    void onMaxProgress();

    void onProgress(String currentProgress);

    void onFrameEnd();

    void onProgressNote(String source);

    void onProgressDetail(String message);
}
