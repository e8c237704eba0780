/*
 * Iterable item collection with a membership test, lookup by ItemKey and an emptiness check.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ItemCollection extends Iterable, KMappedMarker {
    boolean contains(ItemKey key);

    ItemHolder3 find(ItemKey key);

    boolean isEmpty();
}
