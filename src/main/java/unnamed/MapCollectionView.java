/*
 * A live Set view over an AvlTreeMap: kind 0 acts as the entry set and any other kind as the key
 * set. clear, remove and iteration act on the map itself, and size is the map's size for both
 * kinds. Lookups use findNode(key, false), and null keys or keys whose comparison throws
 * ClassCastException count as absent.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends AbstractSet {
    public final int kind;
    public final AvlTreeMap map;

    public MapCollectionView(AvlTreeMap avlTreeMap, int i2) {
        super();
        this.kind = i2;
        this.map = avlTreeMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        switch (this.kind) {
            default:
                this.map.clear();
                break;
        }
    }

    /**
     * An entry matches only when its key has a node and the values are equal, with two nulls
     * counting as equal. With map {1→"a"}, (1,"a") is contained, but (1,"b") and (null,"a") are
     * not; any object that is not a Map.Entry gives false.
     */
    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object object) {
        switch (this.kind) {
            default:
                return this.map.containsKey(object);
            case 0:
                boolean found = false;
                if (object instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) object;
                    Object key = entry.getKey();
                    AvlNode node;
                    if (key != null) {
                        try {
                            node = this.map.findNode(key, false);
                        } catch (ClassCastException e) {
                            node = null;
                        }
                    } else {
                        node = null;
                    }
                    boolean equal = false;
                    if (node != null) {
                        Object value = node.value;
                        Object entryValue = entry.getValue();
                        if (value == entryValue || value != null && value.equals(entryValue)) {
                            equal = true;
                        }
                    }
                    if (equal) {
                        found = true;
                    }
                }
                return found;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            default:
                final AvlTreeMap map = this.map;
                return new AvlIterator(map, 1);
            case 0:
                return new AvlIterator(this.map, 0);
        }
    }

    /**
     * Removal follows contains: an entry goes only if its value also matches, while a key goes
     * whenever findNode finds it. With map {1→"a"}, removing entry (1,"b") returns false and
     * leaves the map unchanged, and removing key 1 returns true and empties it.
     */
    @Override // java.util.AbstractSet, java.util.Collection, java.util.Set
    public final boolean remove(Object object) {
        AvlNode node = null;
        boolean removed = false;
        switch (this.kind) {
            case 0:
                if (object instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) object;
                    Object key = entry.getKey();
                    AvlNode found;
                    if (key != null) {
                        try {
                            found = this.map.findNode(key, false);
                        } catch (ClassCastException e) {
                            found = null;
                        }
                    } else {
                        found = null;
                    }
                    if (found != null) {
                        Object value = found.value;
                        Object entryValue = entry.getValue();
                        if (value == entryValue || value != null && value.equals(entryValue)) {
                            node = found;
                        }
                    }
                    if (node != null) {
                        this.map.removeNode(node, true);
                        removed = true;
                    }
                }
                return removed;
            default:
                if (object != null) {
                    try {
                        node = this.map.findNode(object, false);
                    } catch (ClassCastException e) {
                        // A key of another type is not in the map
                    }
                }
                if (node != null) {
                    this.map.removeNode(node, true);
                }
                return node != null ? true : removed;
        }
    }

    /**
     * Both kinds report map.size, since each key carries exactly one entry.
     */
    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.kind) {
            default:
                return this.map.size;
            case 0:
                return this.map.size;
        }
    }
}
