/*
 * Iterator over the single value held by a SingleEntryTable: it yields that value at most once and
 * fails fast if the table's mod count moved after construction.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class ConcurrentIterator implements Iterator {
    public boolean consumed;
    public final SingleEntryTable owner;
    public final int expectedModCount;

    public ConcurrentIterator(SingleEntryTable table) {
        this.owner = table;
        // Snapshot taken once; any later change to the table makes next and remove throw.
        this.expectedModCount = SingleEntryTable.getModCount(table);
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            Dispatcher.throwNoSuchElement();
            return null;
        }
        // Set before the check, so even a failed call leaves the iterator exhausted.
        this.consumed = true;
        checkForComodification();
        return this.owner.value;
    }

    public final void checkForComodification() {
        SingleEntryTable table = this.owner;
        int i = SingleEntryTable.currentModCount(table);
        int i2 = this.expectedModCount;
        if (i != i2) {
            throw new ConcurrentModificationException("ModCount: " + SingleEntryTable.modCountOf(table) + "; expected: " + i2);
        }
    }

    @Override
    public final void remove() {
        // Works without a prior next call and clears the owner table.
        checkForComodification();
        this.owner.clear();
    }
}
