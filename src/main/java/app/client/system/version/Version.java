package app.client.system.version;

/**
 * The version of the operating system.
 */
public class Version {

    public static String asString() {
        return System.getProperty("os.name") + " " + System.getProperty("os.version");
    }
}
