package app.main.update.tasks;

import app.capture.loader.Initializer;

/**
 * Runs the capture setup again in the background.
 */
public class UpdateTask {

    public void execute() {
        Initializer.prepare();
    }
}
