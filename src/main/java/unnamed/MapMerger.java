/*
 * Merges the second MutableMapBuilder into the first and returns the result. An empty second map
 * returns the first unchanged. Otherwise a non-mutable first is replaced by its mutableCopy before
 * putAll.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
    public static MutableMapBuilder mergeMaps(Object first, Object second) {
        MutableMapBuilder builder = (MutableMapBuilder) first;
        AbstractMap builder2 = (MutableMapBuilder) second;
        if (!builder2.isEmpty()) {
            if (!builder.isMutable) {
                builder = builder.mutableCopy();
            }
            builder.ensureMutable();
            if (!builder2.isEmpty()) {
                builder.putAll(builder2);
            }
        }
        return builder;
    }
}
