/*
 * List iterator limited to the window [base, limit) of a shared model list iterator whose cursor
 * gives the position. Moves are forwarded only inside that window, and indexes are reported
 * relative to base. Adds and removes move limit by one and report the size change to modTracker,
 * so the window and the owning sub-list stay in step.
 */
package unnamed;

import java.util.ListIterator;

public final class SubListIterator implements ListIterator {
    public final ModelListIterator list;
    public final SubList modTracker;
    public final int base;
    /**
     * Exclusive end of the window; it changes with add and remove, while base stays fixed.
     */
    public int limit;

    public SubListIterator(ModelListIterator list2, SubList modTracker2, int index, int size) {
        this.list = list2;
        this.modTracker = modTracker2;
        this.base = index;
        this.limit = index + size;
    }

    @Override
    public final void add(Object o) {
        ListModel t = (ListModel) o;
        // Adding grows the window by one, so the following element stays inside it.
        this.list.add(t);
        this.modTracker.adjustSize(true);
        this.limit++;
    }

    @Override
    public final boolean hasNext() {
        return this.list.cursor < this.limit;
    }

    @Override
    public final boolean hasPrevious() {
        // Stepping back is allowed only while the previous position is still at or after base.
        return this.list.cursor - 1 >= this.base;
    }

    @Override
    public final Object next() {
        if (this.list.cursor < this.limit) {
            return (ListModel) this.list.next();
        }
        // Past the window's end, no element is returned and the no-such-element failure is raised.
        Dispatcher.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        // Example: base 3 with cursor 5 gives nextIndex 2.
        return this.list.cursor - this.base;
    }

    @Override
    public final Object previous() {
        if (this.list.cursor - 1 >= this.base) {
            return (ListModel) this.list.previous();
        }
        Dispatcher.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        int currentIndex = this.list.cursor - 1;
        if (currentIndex >= this.base) {
            return currentIndex - this.base;
        }
        // At the window's start this returns -1, as ListIterator requires.
        return -1;
    }

    @Override
    public final void remove() {
        // Removing shrinks the window so limit still marks the same end element.
        this.list.remove();
        this.modTracker.adjustSize(false);
        this.limit--;
    }

    @Override
    public final void set(Object o) {
        ListModel t = (ListModel) o;
        this.list.set(t);
    }
}
