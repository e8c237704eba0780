/*
 * Iterates an OpenHashSet by slot index from 0 to length minus one, returning the key, a SetEntry
 * for that slot, or the value, chosen by mode 0, 1 or any other number. The modCount read at
 * construction is compared on every next and remove call, and a mismatch throws instead of
 * returning. Calls must alternate: remove needs a preceding next, because it resets lastReturned
 * to -1.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayHashIterator implements Iterator {
    public int expectedModCount;
    public int lastReturned;
    public int nextIndex;
    public final int mode;
    public final OpenHashSet source;
    public final OpenHashSet owner;

    public ArrayHashIterator(OpenHashSet openHashSet, int mode) {
        this.mode = mode;
        this.source = openHashSet;
        this.owner = openHashSet;
        this.expectedModCount = openHashSet.modCount;
        // An empty set starts at -1, so hasNext is false before any next call.
        this.nextIndex = openHashSet.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        OpenHashSet openHashSet = this.owner;
        if (openHashSet.modCount == this.expectedModCount) {
            if (hasNext()) {
                int index = this.nextIndex;
                this.lastReturned = index;
                int mode = this.mode;
                OpenHashSet target = this.source;
                Object item = switch (mode) {
                    case 0 -> target.keysArray()[index];
                    case 1 -> new SetEntry(target, index);
                    default -> target.valuesArray()[index];
                };
                int following = this.nextIndex + 1;
                // The end is marked with -1: with length 3, returning index 2 gives following 3,
                // so nextIndex becomes -1.
                this.nextIndex = following >= openHashSet.length ? -1 : following;
                return item;
            }
            Dispatcher.throwNoSuchElement();
            return null;
        }
        ConfigurableDispatcher.throwConcurrentModification();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        OpenHashSet openHashSet = this.owner;
        if (openHashSet.modCount == this.expectedModCount) {
            PreconditionChecks.checkState(this.lastReturned >= 0, "no calls to next() since the last call to remove()");
            // The expected count is raised by 32 before the owner's remove, so the next check
            // passes only if that remove changes modCount by exactly 32.
            this.expectedModCount += 32;
            openHashSet.remove(openHashSet.keysArray()[this.lastReturned]);
            // Steps back one slot; once iteration has finished, -1 becomes -2, which still reads
            // as no next element.
            this.nextIndex--;
            this.lastReturned = -1;
            return;
        }
        ConfigurableDispatcher.throwConcurrentModification();
    }
}
