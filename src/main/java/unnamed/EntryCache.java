package unnamed;

import java.util.LinkedHashMap;

/**
 * Integer-keyed lookup, plus all entries exposed as a LinkedHashMap.
 */
public interface EntryCache {
    /** Kinds that answer through getEntry(Integer) (FanclubMembersActivity) need not override this. */
    default Object lookup(Integer key) {
        return getEntry(key);
    }

    /** The lookup under the name FanclubMembersActivity overrides; each kind overrides one of the two. */
    default Object getEntry(Integer key) {
        return lookup(key);
    }

    LinkedHashMap getEntries();

    /** The same lookup under the names QuasaliaWebView.StateHolder2 implements. */
    default Object getEntry(int id) {
        return lookup(id);
    }

    default LinkedHashMap entryMap() {
        return getEntries();
    }
}
