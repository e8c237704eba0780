/*
 * Holds one map entry with tree links (left, right, parent, height) and links in a circular doubly
 * linked list (next, prev) whose header is the no-argument node. The five-argument constructor
 * records the tree parent and also splices the node into the list, so creating a node links it.
 * Equality and hashing follow the Map.Entry rules and use only key and value.
 */
package unnamed;

import java.util.Map;

public final class AvlNode implements Map.Entry {
    public final Object key;
    public AvlNode left;
    public int height;
    public Object value;
    public AvlNode right;
    public AvlNode next;
    public AvlNode prev;
    public AvlNode parent;
    /**
     * Key hash as supplied by the caller; the list header uses -1.
     */
    public final int hash;

    /**
     * Builds the list header: it has no key, and next and prev point to itself, so an empty list
     * is a ring of one node.
     */
    public AvlNode() {
        this.key = null;
        this.hash = -1;
        this.prev = this;
        this.next = this;
    }

    /**
     * Splices the node between prev and next, so next must directly follow prev in the ring; e.g.
     * passing the header as next and its old prev as prev places the node last. Height starts at 1
     * as a leaf.
     */
    public AvlNode(AvlNode avlNode, Object key, int hash, AvlNode next, AvlNode prev) {
        this.parent = avlNode;
        this.key = key;
        this.hash = hash;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        prev.next = this;
        next.prev = this;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            if (key == null ? entry.getKey() == null : key.equals(entry.getKey())) {
                if (value == null ? entry.getValue() == null : value.equals(entry.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        int i3;
        int i2 = 0;
        if (this.key == null) {
            i3 = i2;
        } else {
            i3 = this.key.hashCode();
        }
        if (this.value != null) {
            i2 = this.value.hashCode();
        }
        // Key hash XOR value hash, with a null counting as 0, as Map.Entry requires.
        return i3 ^ i2;
    }

    @Override
    public Object setValue(Object v) {
        Object value = this.value;
        this.value = v;
        return value;
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.key);
        stringBuilder.append('=');
        stringBuilder.append(this.value);
        return stringBuilder.toString();
    }
}
