/*
 * Set view of the keys of a MutableArrayMap: lookups, removals and clear go straight to the map,
 * so changes show on both sides, while add and addAll throw UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set {
    public final MutableArrayMap map;

    public MapKeySetView(MutableArrayMap mutableArrayMap) {
        this.map = mutableArrayMap;
    }

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.map.clear();
    }

    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    public final boolean equals(Object obj) {
        MutableArrayMap mutableArrayMap = this.map;
        if (this == obj) {
            return true;
        }
        // Equal to any Set of the same size whose elements are all keys here; a set that throws
        // NullPointerException or ClassCastException during the check counts as unequal.
        if (obj instanceof Set) {
            try {
                if (mutableArrayMap.size != ((Set) obj).size() || !mutableArrayMap.containsAllKeys((Set) obj)) {
                    return false;
                }
                return true;
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        return false;
    }

    public final int hashCode() {
        MutableArrayMap mutableArrayMap = this.map;
        // Sum of the key hash codes, with null counting as 0, as the Set contract requires; e.g.
        // keys hashing to 3 and 5 give 8.
        int i = mutableArrayMap.size - 1;
        int i2 = 0;
        while (i >= 0) {
            Object key = mutableArrayMap.keyAt(i);
            i2 += key == null ? 0 : key.hashCode();
            i--;
        }
        return i2;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new ArrayMapIterator(this.map, 0);
    }

    public final boolean remove(Object obj) {
        MutableArrayMap mutableArrayMap = this.map;
        int index = mutableArrayMap.indexOfKey(obj);
        // A negative index means the key is absent, so nothing is removed.
        if (index < 0) {
            return false;
        }
        mutableArrayMap.removeAt(index);
        return true;
    }

    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    public final boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    public final int size() {
        return this.map.size;
    }

    public final Object[] toArray(Object[] objArr) {
        MutableArrayMap mutableArrayMap = this.map;
        int i = mutableArrayMap.size;
        // A too-small array is replaced by a new one of the same component type, exactly size
        // long.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = mutableArrayMap.keyAt(i2);
        }
        // As the Collection contract asks, the slot after the last key is set to null when the
        // array has room; e.g. size 2 in a length-4 array sets index 2 to null.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }

    public final Object[] toArray() {
        MutableArrayMap mutableArrayMap = this.map;
        int i = mutableArrayMap.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = mutableArrayMap.keyAt(i2);
        }
        return objArr;
    }
}
