/*
 * Walks an object array forward from a given start index, handing out one element per next call.
 * The descriptor is stored and passed to clones but never read while iterating. Removal is
 * unsupported.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterator implements Iterator, Cloneable {
    public final ArrayDescriptor descriptor;
    public final Object[] elements;
    public int index;

    public ArrayIterator(ArrayDescriptor descriptor, Object[] elements, int index) {
        this.descriptor = descriptor;
        this.elements = elements;
        this.index = index;
    }

    @Override
    public final Object clone() {
        // The clone shares the same array and descriptor but copies the current index, so
        // advancing one iterator never moves the other.
        return new ArrayIterator(this.descriptor, this.elements, this.index);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.elements.length;
    }

    @Override
    public final Object next() {
        // Returns the element at the current index and leaves index one past it. There is no bound
        // check here, so callers must check hasNext first.
        int i = this.index;
        this.index = i + 1;
        return this.elements[i];
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
