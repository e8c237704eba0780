/*
 * Read-only iterator adapter with three behaviours chosen by constructor. Mode 0 skips the first
 * count elements of a sliced sequence, mode 1 pairs each element with a running index, and mode 2
 * yields at most count elements. The single remaining field serves as the skip counter, the next
 * index or the number of items left, depending on mode. remove throws
 * UnsupportedOperationException in every mode.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class WrappedIterator implements Iterator, KMappedMarker {
    /**
     * Mode 0: elements still to skip. Mode 1: next index, starting at 0. Mode 2: elements still
     * allowed.
     */
    public int remaining;
    public final int mode;
    public final Iterator iterator;

    /**
     * The byte parameter only selects this overload for mode 2.
     */
    public WrappedIterator(SlicedSequence slicedSequence, byte b) {
        this.mode = 2;
        this.remaining = slicedSequence.count;
        this.iterator = slicedSequence.sequence.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = this.mode;
        Iterator it = this.iterator;
        switch (i) {
            case 0:
                // The skip happens lazily on the first hasNext or next call. For example, count 2
                // over [a,b,c] drops a and b, then reports c.
                while (this.remaining > 0 && it.hasNext()) {
                    it.next();
                    this.remaining--;
                }
                return it.hasNext();
            case 1:
                return it.hasNext();
            default:
                // Stops at count even if the source has more; for example, count 2 over [a,b,c]
                // yields a and b.
                return this.remaining > 0 && it.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.mode;
        Object obj = null;
        Iterator it = this.iterator;
        switch (i) {
            case 0:
                while (this.remaining > 0 && it.hasNext()) {
                    it.next();
                    this.remaining--;
                }
                return it.next();
            case 1:
                int i2 = this.remaining;
                this.remaining = i2 + 1;
                // The index is post-incremented. Once it has wrapped negative past
                // Integer.MAX_VALUE, the overflow helper is called.
                if (i2 < 0) {
                    ComposeUiUtils2.throwIndexOverflow();
                    throw null;
                }
                return new IndexedEntry(i2, it.next());
            default:
                int i3 = this.remaining;
                // At zero, Dispatcher.throwNoSuchElement is called instead of reading from the
                // source.
                if (i3 == 0) {
                    Dispatcher.throwNoSuchElement();
                } else {
                    this.remaining = i3 - 1;
                    obj = it.next();
                }
                return obj;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * remaining keeps its default of 0, so the first index returned is 0.
     */
    public WrappedIterator(Iterator iterator) {
        this.mode = 1;
        this.iterator = iterator;
    }

    public WrappedIterator(SlicedSequence slicedSequence) {
        this.mode = 0;
        this.iterator = slicedSequence.sequence.iterator();
        this.remaining = slicedSequence.count;
    }
}
