package unnamed;

import java.util.LinkedHashMap;

/**
 * Integer-keyed lookup, plus all entries exposed as a LinkedHashMap.
 */
public interface EntryCache {
    Object lookup(Integer key);

    LinkedHashMap getEntries();

    /** The same lookup under the names QuasaliaWebView.StateHolder2 implements. */
    default Object getEntry(int id) {
        return lookup(id);
    }

    default LinkedHashMap entryMap() {
        return getEntries();
    }
}
