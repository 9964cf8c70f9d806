package app.archive2;

/**
 * Switches of the zipper.
 */
public class ArchiveFlags {

    /** When set, entries are written without their checksum pass. */
    public static boolean skipEntries;
}
