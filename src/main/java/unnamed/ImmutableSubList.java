/*
 * Presents a window of length elements, starting at offset, within another ImmutableList, and
 * shares that list's backing array.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableList {

    public final transient int length;
    public final transient int offset;
    public final ImmutableList delegate;

    public ImmutableSubList(ImmutableList immutableList, int offset, int length) {
        this.delegate = immutableList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against this view's length and then shifted; with offset 2 and
        // length 3, get(1) reads delegate index 3 and get(3) throws.
        PreconditionChecks.checkElementIndex(i, this.length);
        return this.delegate.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }

    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final int getEndIndex() {
        // Start and end are positions in the shared backing array, so the delegate's own start
        // index is added to offset.
        return this.delegate.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final int getStartIndex() {
        return this.delegate.getStartIndex() + this.offset;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        PreconditionChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        int start = this.offset;
        // A further sub-list is taken from the delegate directly with shifted bounds, so views do
        // not nest; here subList(1, 3) becomes delegate.subList(3, 5).
        return this.delegate.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }
}
