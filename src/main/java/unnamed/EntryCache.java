package unnamed;

import java.util.LinkedHashMap;

/**
 * Integer-keyed lookup, plus all entries exposed as a LinkedHashMap.
 */
public interface EntryCache {
    Object lookup(Integer key);

    LinkedHashMap getEntries();
}
