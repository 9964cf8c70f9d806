package app.client.settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The user's settings: a properties file under the user's home, with the shipped defaults
 * behind the stored values.
 */
public class Settings {

    /** Where the settings are stored. */
    public static File file = new File(System.getProperty("user.home"), ".app/settings.properties");

    private static final Properties defaults = new Properties();
    private static final Properties values = new Properties(defaults);

    /** Reads the stored settings, if there are any. */
    public static void load() throws IOException {
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            }
        }
    }

    /** Puts the shipped defaults behind the stored settings. */
    public static void applyDefaults() throws IOException {
        try (InputStream in = Settings.class.getResourceAsStream("defaults.properties")) {
            defaults.load(in);
        }
    }

    /** Writes the settings back to their file. */
    public static void save() throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        }
    }

    public static String getStringSetting(String key) {
        return values.getProperty(key);
    }

    public static String getSetting(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    /** The value of the key, or the given value where the key has none or an empty one. */
    public static String getStringOr(String key, String defaultValue) {
        String value = values.getProperty(key);
        return value == null || value.length() == 0 ? defaultValue : value;
    }

    /** The number the key holds; where it holds none, the number of its default, else 0. */
    public static int getInt(String key) {
        return getIntOrDefault(key, getIntOrDefault(defaults, key, 0));
    }

    public static int getIntOrDefault(String key, int defaultValue) {
        return getIntOrDefault(values, key, defaultValue);
    }

    private static int getIntOrDefault(Properties table, String key, int defaultValue) {
        try {
            return Integer.parseInt(table.getProperty(key).trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.getProperty(key));
    }

    /** Whether the key has a value, stored or default. */
    public static boolean hasSetting(String key) {
        return values.getProperty(key) != null;
    }

    /** Whether the user's settings store the key. */
    public static boolean contains(String key) {
        return values.containsKey(key);
    }

    /** Whether the user's settings store the given value under the key. */
    public static boolean isDone(String key, String value) {
        return contains(key) && values.getProperty(key).equals(value);
    }

    public static void setSetting(String key, String value) {
        values.setProperty(key, value);
    }

    public static void set(String key, String value) {
        setSetting(key, value);
    }

    public static void putInt(String key, int value) {
        setSetting(key, String.valueOf(value));
    }
}
