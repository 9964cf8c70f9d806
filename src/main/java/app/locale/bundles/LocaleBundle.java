package app.locale.bundles;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Properties;

/**
 * The texts of one locale, loaded on first use from a file or a URL.
 */
public class LocaleBundle extends Properties {

    private final Locale locale;
    private final URL url;
    private boolean loaded;

    public LocaleBundle(Locale locale, URL url) {
        this.locale = locale;
        this.url = url;
    }

    public LocaleBundle(Locale locale, File file) throws MalformedURLException {
        this(locale, file.toURI().toURL());
    }

    public String getName() {
        return locale.getDisplayName();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Reads the texts; a bundle whose source can't be read stays empty. */
    public void load() {
        loaded = true;
        if (url == null)
            return;
        try (InputStream in = url.openStream()) {
            load(in);
        } catch (IOException e) {
            System.err.println(e);
        }
    }
}
