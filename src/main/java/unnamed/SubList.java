/*
 * Presents a window of a parent ObservableList that begins at offset and spans size elements,
 * mapping index i to parent index offset + i. Each operation first compares its stored modCount
 * with a count fetched from the parent and goes to throwConcurrentModification on a mismatch. A
 * change made to the parent by other means therefore makes this view stale. After its own
 * structural change the view adjusts size and stores the parent's new count. Elements added or set
 * are cast to Pair.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;
import kotlin.Pair;

public final class SubList extends AbstractList {

    public final ObservableList parent;
    public final int offset;
    /**
     * size is kept in step by each add and remove here and by adjustSize.
     */
    public int size;

    /**
     * fromIndex is inclusive and toIndex exclusive, so a window over 2..5 starts at parent index 2
     * with size 3.
     */
    public SubList(ObservableList parentList, int fromIndex, int toIndex) {
        this.parent = parentList;
        this.modCount = ObservableList.modCountOnCreate(parentList);
        this.offset = fromIndex;
        this.size = toIndex - fromIndex;
    }

    @Override
    public void add(int index, Object element) {
        // The cast runs before the count and index checks, so an element that is not a Pair
        // fails first, even when the index is also bad.
        Pair movieEvent = (Pair) element;

        if (this.modCount != ObservableList.modCountBeforeAdd(this.parent)) {
            Logger4.throwConcurrentModification();
        } else if (index >= 0 && index <= this.size) {
            this.parent.insert(this.offset + index, movieEvent);
            this.size++;
            this.modCount = ObservableList.modCountAfterAdd(this.parent);
        } else {
            ListChecks.throwIndexOutOfBounds();
        }
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        if (this.modCount != ObservableList.modCountBeforeAddAllAt(this.parent)) {
            Logger4.throwConcurrentModification();
            return false;
        } else if (index >= 0 && index <= this.size) {
            boolean modified = this.parent.addAll(this.offset + index, collection);

            // When the parent reports no change, size and the stored count stay as they were.
            if (modified) {
                this.size += collection.size();
                this.modCount = ObservableList.modCountAfterAddAllAt(this.parent);
            }

            return modified;
        } else {
            ListChecks.throwIndexOutOfBounds();
            return false;
        }
    }

    /**
     * Records a single insert (true) or removal (false) made through another path, then resyncs
     * the stored count with the parent.
     */
    public void adjustSize(boolean add) {
        if (add) {
            this.size++;
        } else {
            this.size--;
        }
        this.modCount = ObservableList.modCountOnResize(this.parent);
    }

    @Override
    public Object get(int index) {
        if (this.modCount != ObservableList.modCountOnGet(this.parent)) {
            Logger4.throwConcurrentModification();
            return null;
        } else if (index >= 0 && index < this.size) {
            return (Pair) this.parent.get(this.offset + index);
        } else {
            ListChecks.throwIndexOutOfBounds();
            return null;
        }
    }

    @Override
    public Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        if (this.modCount != ObservableList.modCountOnListIterator(this.parent)) {
            Logger4.throwConcurrentModification();
            return null;
        } else if (index >= 0 && index <= this.size) {
            // The iterator gets a parent iterator already positioned at offset + index, together
            // with this view, its offset and its size.
            return new SubListIterator(
                    new ParentListIterator(this.parent, this.offset + index),
                    this, this.offset, this.size
            );
        } else {
            ListChecks.throwIndexOutOfBounds();
            return null;
        }
    }

    @Override
    public Object remove(int index) {
        if (this.modCount != ObservableList.modCountBeforeRemove(this.parent)) {
            Logger4.throwConcurrentModification();
            return null;
        } else if (index >= 0 && index < this.size) {
            Object removed = this.parent.remove(this.offset + index);
            this.size--;
            this.modCount = ObservableList.modCountAfterRemove(this.parent);
            return removed;
        } else {
            ListChecks.throwIndexOutOfBounds();
            return null;
        }
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        // An empty range returns before the staleness check; other indices are passed to the
        // parent without a bounds check here.
        if (fromIndex == toIndex) return;

        if (this.modCount != ObservableList.modCountBeforeRemoveRange(this.parent)) {
            Logger4.throwConcurrentModification();
            return;
        }

        this.parent.removeRange(this.offset + fromIndex, this.offset + toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount = ObservableList.modCountAfterRemoveRange(this.parent);
    }

    @Override
    public Object set(int index, Object element) {
        Pair movieEvent = (Pair) element;

        if (this.modCount != ObservableList.modCountOnSet(this.parent)) {
            Logger4.throwConcurrentModification();
            return null;
        } else if (index >= 0 && index < this.size) {
            // Replacing an element is not structural, so size and the stored count are left
            // unchanged.
            return this.parent.replace(this.offset + index, movieEvent);
        } else {
            ListChecks.throwIndexOutOfBounds();
            return null;
        }
    }

    @Override
    public int size() {
        // Even reading the size checks staleness first.
        if (this.modCount != ObservableList.modCountOnSize(this.parent)) {
            Logger4.throwConcurrentModification();
            return 0;
        } else {
            return this.size;
        }
    }

    @Override
    public boolean addAll(Collection collection) {
        if (this.modCount != ObservableList.modCountBeforeAddAll(this.parent)) {
            Logger4.throwConcurrentModification();
            return false;
        } else {
            // Appends at offset + size, the end of the window, which may lie before the end of the
            // parent.
            boolean modified = this.parent.addAll(this.offset + this.size, collection);
            if (modified) {
                this.size += collection.size();
                this.modCount = ObservableList.modCountAfterAddAll(this.parent);
            }
            return modified;
        }
    }
}
