package app.props;

/**
 * Shared switches read and flipped by several parts of the program.
 */
public class Flags {
    public static boolean active;
    public static boolean flag;
    public static boolean enabled;
    public static boolean state;
}
