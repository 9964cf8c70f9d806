package app.save;

import app.client.settings.Settings;

/**
 * Keeps choices made in the options in the user's settings.
 */
public class SettingSaver {

    public static final String CHOICE_KEY = "options.choice";

    public static void saveChoice(String choice) {
        Settings.setSetting(CHOICE_KEY, choice);
    }
}
