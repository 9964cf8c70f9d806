package app.client.core;

import app.locale.bundles.BundleManager;

/**
 * Language choices given at the start.
 */
public class Language {

    /** Whether a new document is opened beside the welcome page at the start. */
    public static boolean newDocumentOnStart;

    /** Gives a text key the value it has while the program runs. */
    public static void put(String key, String value) {
        BundleManager.putOverride(key, value);
    }
}
