/*
 * Mutable builder over a persistent hash map: edits replace root with the node returned by each
 * PersistentHashMapNode operation, and build turns the current root into a PersistentHashMap. Node
 * operations receive this builder, through which they can update size and replacedValue. A null
 * key hashes to 0. Size changes go through updateSize, which also bumps modCount. build returns
 * the original map unchanged when no edit has replaced root.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMapBuilder extends AbstractMapBase {
    /**
     * Scratch slot for the previous value of the key being put or removed; it is reset before each
     * such call.
     */
    public Object replacedValue;
    public int modCount;
    public PersistentHashMap baseMap;
    /**
     * Token passed to node operations along with this builder; a fresh one is created at
     * construction and after each build that makes a new map.
     */
    public LiveCodec mutationOwner;
    public PersistentHashMapNode root;
    public int size;

    public PersistentHashMapBuilder(PersistentHashMap persistentHashMap) {
        this.baseMap = persistentHashMap;
        this.mutationOwner = new LiveCodec(23);
        this.root = persistentHashMap.root;
        this.size = persistentHashMap.size;
    }

    @Override
    public final Set entries() {
        return new PersistentSetView(1, this);
    }

    @Override
    public final Set keys() {
        return new PersistentSetView(0, this);
    }

    @Override
    public final int size() {
        return this.size;
    }

    public PersistentHashMap build() {
        PersistentHashMapNode persistentHashMapNode = this.root;
        PersistentHashMap persistentHashMap = this.baseMap;
        // Comparing roots by identity lets an unedited builder return its base map without
        // allocating a new one.
        if (persistentHashMapNode != persistentHashMap.root) {
            // After a build, later edits run under a different owner token than the nodes now held
            // by the returned map.
            this.mutationOwner = new LiveCodec(23);
            persistentHashMap = new PersistentHashMap(this.root, size());
        }
        this.baseMap = persistentHashMap;
        return persistentHashMap;
    }

    @Override
    public final void clear() {
        this.root = PersistentHashMapNode.EMPTY;
        updateSize(0);
    }

    @Override
    public boolean containsKey(Object obj) {
        return this.root.containsKey(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override
    public Object get(Object obj) {
        return this.root.get(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override
    public final Object put(Object obj, Object value) {
        // Cleared first so that a key with no previous entry returns null rather than a value left
        // over from an earlier call.
        this.replacedValue = null;
        this.root = this.root.put(obj != null ? obj.hashCode() : 0, obj, value, 0, this);
        return this.replacedValue;
    }

    @Override
    public final void putAll(Map map) {
        PersistentHashMap persistentHashMap = map instanceof PersistentHashMap ? (PersistentHashMap) map : null;
        if (persistentHashMap == null) {
            PersistentHashMapBuilder persistentHashMapBuilder = map instanceof PersistentHashMapBuilder ? (PersistentHashMapBuilder) map : null;
            // Another builder is first built into a map, which also gives that builder a new owner
            // token.
            persistentHashMap = persistentHashMapBuilder != null ? persistentHashMapBuilder.build() : null;
        }
        if (persistentHashMap != null) {
            Counter counter = new Counter();
            counter.count = 0;
            int oldSize = this.size;
            PersistentHashMapNode persistentHashMapNode = this.root;
            PersistentHashMapNode otherRoot = persistentHashMap.root;
            otherRoot.getClass();
            // The node merge counts keys found in both maps into counter.
            this.root = persistentHashMapNode.putAll(otherRoot, 0, counter, this);
            int otherSize = persistentHashMap.size;
            int duplicates = counter.count;
            // Keys present in both maps are counted only once
            int newSize = (oldSize + otherSize) - duplicates;
            // modCount is bumped only when the size actually changes, so merging a map whose keys
            // all exist here leaves it unchanged.
            if (oldSize != newSize) {
                updateSize(newSize);
                return;
            }
            return;
        }
        // Any other Map goes through the generic path of AbstractMapBase.
        super.putAll(map);
    }

    @Override
    public final boolean remove(Object obj, Object value) {
        int oldSize = size();
        PersistentHashMapNode removeEntry = this.root.removeEntry(obj != null ? obj.hashCode() : 0, obj, value, 0, this);
        // A null result from the node means the map became empty; it is normalised to the shared
        // EMPTY node.
        if (removeEntry == null) {
            removeEntry = PersistentHashMapNode.EMPTY;
        }
        this.root = removeEntry;
        // The result relies on the node operation updating this builder's size, so true means a
        // matching key-value pair was removed.
        return oldSize != size();
    }

    public final void updateSize(int i) {
        this.size = i;
        this.modCount++;
    }

    @Override
    public Object remove(Object obj) {
        this.replacedValue = null;
        PersistentHashMapNode removeKey = this.root.removeKey(obj != null ? obj.hashCode() : 0, obj, 0, this);
        if (removeKey == null) {
            removeKey = PersistentHashMapNode.EMPTY;
        }
        this.root = removeKey;
        return this.replacedValue;
    }

    @Override
    public final Collection values() {
        return new PersistentValuesView(this, 1);
    }
}
