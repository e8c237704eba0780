/*
 * A Set view over an ObjectMap. mutable and source are the same map, and reads go through source
 * while writes go through mutable. Each bulk operation compares the size before and after its loop
 * to report whether anything changed. retainAll walks the map's metadata groups directly and
 * removes occupied slots whose key is absent from the given collection. Equality, hash and text
 * form are delegated to the map.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MutableSetWrapper implements MutableCollectionBase, Set, KMappedMarker {
    public final ObjectMap mutable;
    public final ObjectMap source;

    public MutableSetWrapper(ObjectMap set) {
        this.source = set;
        this.mutable = set;
    }

    @Override
    public final boolean add(Object element) {
        return this.mutable.add(element);
    }

    @Override
    public final boolean addAll(Collection c) {
        // A null collection throws NullPointerException. Duplicates or keys already present leave
        // the size unchanged, so adding only such elements returns false.
        c.getClass();
        ObjectMap set = this.mutable;
        int currentSize = set.size;
        for (Object element : c) {
            set.insert(element);
        }
        if (currentSize != set.size) {
            return true;
        }
        return false;
    }

    @Override
    public final void clear() {
        this.mutable.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.source.contains(element);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        elements.getClass();
        for (Object e : elements) {
            if (!this.source.contains(e)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to itself or to another MutableSetWrapper whose map is equal. Any other Set,
        // even with the same elements, is not equal.
        if (this != other) {
            if (other != null && MutableSetWrapper.class == other.getClass()) {
                return this.source.equals(((MutableSetWrapper) other).source);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new SetIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        return this.mutable.remove(element);
    }

    @Override
    public final boolean removeAll(Collection c) {
        // Absent elements do not change the size, so the method returns true only if at least one
        // element was actually removed.
        c.getClass();
        ObjectMap set = this.mutable;
        int currentSize = set.size;
        for (Object obj : c) {
            set.removeIfPresent(obj);
        }
        if (currentSize != set.size) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean retainAll(Collection c) {
        c.getClass();
        ObjectMap set = this.mutable;
        Object[] objArr = set.keys;
        int currentSize = set.size;
        long[] jArr = set.metadata;
        // lastIndex is the index of the last metadata group that is scanned. With fewer than two
        // metadata words it is negative, and nothing is removed.
        int lastIndex = jArr.length - 2;
        if (lastIndex >= 0) {
            int slotOffset = 0;
            // Walks the metadata groups and removes every occupied slot whose key is not in c.
            while (true) {
                long slot = jArr[slotOffset];
                // A group of eight slots is skipped when this test finds none of them occupied.
                if ((((~slot) << 7) & slot & -9187201950435737472L) != -9187201950435737472L) {
                    // maxSlot is 8 for every group before lastIndex. When slotOffset equals
                    // lastIndex, ~0 >>> 31 is 1, so only 7 slots are scanned and the loop ends
                    // after that group.
                    int maxSlot = 8 - ((~(slotOffset - lastIndex)) >>> 31);
                    for (int i = 0; i < maxSlot; i++) {
                        // A slot counts as occupied when its low metadata byte is below 128.
                        if ((255 & slot) < 128) {
                            // Each group covers eight consecutive key slots, so group 2 at
                            // position 3 maps to key index 19.
                            int slotBase = slotOffset << 3;
                            int slotIndex = slotBase + i;
                            // Looks the key up in c with a linear search, so the cost grows with
                            // the size of the map times the size of c.
                            if (!CollectionUtils.containsElement((Iterable) c, objArr[slotIndex])) {
                                set.removeAt(slotIndex);
                            }
                        }
                        // Moves the next slot's metadata byte into the low eight bits.
                        slot >>= 8;
                    }
                    if (maxSlot != 8) {
                        break;
                    }
                }
                if (slotOffset == lastIndex) {
                    break;
                }
                slotOffset++;
            }
        }
        if (currentSize != set.size) {
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.source.size;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        // A null array throws NullPointerException. Copying is left to BigIntValue, which walks
        // this set.
        return BigIntValue.toTypedArray(this, array);
    }

    @Override
    public final String toString() {
        return this.source.toString();
    }

    @Override
    public final Object[] toArray() {
        return BigIntValue.toObjectArray(this);
    }
}
