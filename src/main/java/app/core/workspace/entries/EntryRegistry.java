package app.core.workspace.entries;

import java.util.ArrayList;
import java.util.List;

/**
 * The workspace: the groups of entries the window opens.
 */
public class EntryRegistry {

    private static final List<EntryGroup> groups = new ArrayList<EntryGroup>();

    public static int getGroupCount() {
        return groups.size();
    }

    public static EntryGroup getGroup(int index) {
        return groups.get(index);
    }

    /** Puts the entry into the workspace's first group. */
    public static void add(EntryBase entry) {
        if (groups.isEmpty())
            groups.add(new EntryGroup());
        groups.get(0).add(entry);
    }
}
