/*
 * An index-addressed collection backed by an array that set grows by doubling; size counts the
 * slots that went from null to filled, not the highest index used.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class GrowableArrayList extends IndexedCollection {
    public Object[] items;
    public int size;

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void set(int i, ListEntry entry) {
        Object[] current = this.items;
        // The array grows only once per call, so i must be below twice the current length.
        if (current.length <= i) {
            this.items = Arrays.copyOf(current, current.length * 2);
        }
        Object[] grown = this.items;
        if (grown[i] == null) {
            this.size++;
        }
        grown[i] = entry;
    }

    @Override
    public final Object get(int i) {
        return EnumUtils.elementAtOrNull(i, this.items);
    }

    @Override
    public final Iterator iterator() {
        return new GrowableArrayIterator(this);
    }
}
