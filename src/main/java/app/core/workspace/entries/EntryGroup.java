package app.core.workspace.entries;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of workspace entries.
 */
public class EntryGroup {

    private final List<EntryBase> entries = new ArrayList<EntryBase>();

    public int getEntryCount() {
        return entries.size();
    }

    public EntryBase getEntry(int index) {
        return entries.get(index);
    }

    void add(EntryBase entry) {
        entries.add(entry);
    }
}
