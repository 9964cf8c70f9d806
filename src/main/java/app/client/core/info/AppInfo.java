package app.client.core.info;

import java.net.URL;

/**
 * What the program knows of itself.
 */
public class AppInfo {

    /** Whether the texts are bundled inside the program rather than kept in a folder. */
    public static boolean bundled = true;
    public static boolean verbose;

    public static URL getResource(String name) {
        return AppInfo.class.getResource(name);
    }

    public static String getBuildInfo() {
        return String.valueOf(AppInfo.class.getPackage().getImplementationVersion());
    }
}
