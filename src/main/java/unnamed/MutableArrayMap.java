/*
 * Exposes an ArrayMapBase as a java.util.Map. keySet, values and entrySet each create their view
 * on first use and cache it in a field, so repeated calls return the same object. The bulk key
 * helpers work through the base class's containsKey, remove, keyAt and removeAt, and report a
 * change by comparing size before and after.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MutableArrayMap extends ArrayMapBase implements Map {
    public MutableArrayMap(int initialCapacity) {
        super(initialCapacity);
    }

    public MutableArrayMap() {
        super(0);
    }

    public MutableArrayMap(ArrayMapBase map) {
        super(map);
    }

    @Override
    public final void putAll(Map from) {
        final int size = this.size;
        // Reserves room for every incoming entry at once. Duplicate keys make this more than
        // needed, but never less.
        ensureCapacity(size + from.size());
        for (Map.Entry entry : (Set<Map.Entry>) from.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public MapKeySetView keySetView;

    @Override
    public final Set keySet() {
        MapKeySetView keyset = keySetView;
        if (keyset == null) {
            keySetView = keyset = new MapKeySetView(this);
        }
        return keyset;
    }

    public ValuesCollection valuesView;

    @Override
    public final Collection values() {
        ValuesCollection values = valuesView;
        if (values == null) {
            valuesView = values = new ValuesCollection(this);
        }
        return values;
    }

    public EntrySet entrySetView;

    @Override
    public final Set entrySet() {
        EntrySet entries = entrySetView;
        if (entries == null) {
            entrySetView = entries = new EntrySet(this, 0);
        }
        return entries;
    }

    public final boolean containsAllKeys(Collection<?> keys) {
        Iterator<?> it = keys.iterator();
        while (it.hasNext()) {
            // Stops at the first missing key; an empty collection returns true.
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    public final boolean removeAllKeys(Collection<?> keys) {
        int oldSize = size;
        Iterator<?> it = keys.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        // The result comes only from size: keys absent from the map change nothing and give false,
        // and an empty collection also gives false.
        return oldSize != size;
    }

    public final boolean retainAllKeys(Collection<?> keys) {
        int oldSize = size;
        // Walks from the last index down, so removeAt only shifts entries already visited.
        // Example: keys a, b, c with {b} kept removes index 2 (c), then index 0 (a), skipping
        // none.
        for (int i = oldSize - 1; i >= 0; i--) {
            if (!keys.contains(keyAt(i))) {
                removeAt(i);
            }
        }
        return oldSize != size;
    }
}
