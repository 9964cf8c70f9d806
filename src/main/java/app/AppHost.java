package app;

/**
 * What the program's screens share, made once when the window starts.
 */
public class AppHost {

    private static AppHost instance;

    /** Makes the one host, if it is not made yet. */
    public static AppHost start() {
        if (instance == null)
            instance = new AppHost();
        return instance;
    }

    public static AppHost get() {
        return instance;
    }
}
