package app.props;

import java.util.Properties;

/**
 * Base class of the program's property tables.
 */
public class PropertiesBase extends Properties {

    /** When set, each write of a subclass flips its lock. */
    public static boolean toggleLock;
}
