/*
 * A map entry that is also a node in a balanced tree (parent, left, right, height) and in a
 * circular doubly linked list (prev, next). Regular nodes are spliced into the list when built,
 * while the no-argument constructor makes a self-linked header node. Equality and hashing follow
 * the Map.Entry rules, using key and value with null handling.
 */
package unnamed;

import java.util.Map;

public final class LinkedNodeEntry implements Map.Entry {
    public final Object key;

    /**
     * Places the new node between prev and next by repointing their links, so both must be
     * non-null; a new node starts as a leaf with height 1.
     */
    public LinkedNodeEntry(LinkedNodeEntry parent, Object key, LinkedNodeEntry prev, LinkedNodeEntry next) {
        this.parent = parent;
        this.key = key;
        this.height = 1;
        this.prev = prev;
        this.next = next;
        next.prev = this;
        prev.next = this;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object other) {
        // Equality works against any Map.Entry, not only this class, comparing keys first and then
        // values, each null-safe.
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        Object otherKey = entry.getKey();
        Object ownKey = this.key;
        if (ownKey == null ? otherKey != null : !ownKey.equals(otherKey)) {
            return false;
        }
        Object otherValue = entry.getValue();
        Object ownValue = this.value;
        return ownValue == null ? otherValue == null : ownValue.equals(otherValue);
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Object ownKey = this.key;
        // Null keys or values hash as 0, so an entry with both null hashes to 0; the XOR matches
        // the Map.Entry hashCode rule.
        int keyHash = ownKey == null ? 0 : ownKey.hashCode();
        Object ownValue = this.value;
        return keyHash ^ (ownValue != null ? ownValue.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
    public LinkedNodeEntry parent;
    public LinkedNodeEntry left;
    public LinkedNodeEntry right;
    public LinkedNodeEntry next;
    public LinkedNodeEntry prev;
    public int height;
    public Object value;
    /**
     * Builds the list header: its key is null and it links to itself, so an empty list is this one
     * node whose next and prev are itself.
     */
    public LinkedNodeEntry() {
        this.key = null;
        this.next = this;
        this.prev = this;
    }
}
