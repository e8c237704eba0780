/*
 * Tracks a next index and the last returned index over a ModelItemList. Before each next() and
 * remove() it compares the list's modification count with its saved copy and reports a concurrent
 * modification on a mismatch.
 */
package unnamed;

import java.util.Iterator;

/**
 * Fail-fast iterator over a {@link ModelItemList}.
 */
public class CollectionCursor implements Iterator {

    public final ModelItemList list;
    /** Index of the next element to return. */
    public int lastRet;
    /** Index of the last returned element, or -1 if there is none. */
    public int lastReturned;
    public int expectedModCount;

    public CollectionCursor(ModelItemList list) {
        this.list = list;
        this.lastReturned = -1;
        this.expectedModCount = ModelItemList.modCountOf(list);
    }

    public final void checkForComodification() {
        if (ModelItemList.currentModCount(list) == expectedModCount) {
            return;
        }
        Errors.concurrentModification();
    }

    @Override
    public final boolean hasNext() {
        return lastRet != list.size();
    }

    @Override
    public final Object next() {
        checkForComodification();
        int i = lastRet;
        lastRet = i + 1;
        lastReturned = i;
        return (ListItemModel) list.get(i);
    }

    @Override
    public final void remove() {
        ModelItemList list = this.list;
        if (lastReturned >= 0) {
            checkForComodification();
            try {
                list.remove(lastReturned);
                // Stepping back to the removed index makes the element that shifted into it come
                // next: after index 2 was returned, remove() sets the cursor to 2. Resetting
                // lastReturned to -1 makes a second remove() without next() fail. Refreshing
                // expectedModCount keeps this removal from tripping the check.
                lastRet = lastReturned;
                lastReturned = -1;
                expectedModCount = ModelItemList.updatedModCount(list);
                return;
            } catch (IndexOutOfBoundsException ex) {
                Errors.concurrentModification();
                return;
            }
        }
        StateErrors.illegalState();
    }
}
