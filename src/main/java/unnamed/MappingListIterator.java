/*
 * Read-only ListIterator over a backing list iterator. Each element returned by previous is passed
 * through the source list's function, while hasPrevious and the index queries are forwarded
 * unchanged.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends TransformingIterator implements ListIterator {
    public final AbstractList source;
    /**
     * Selects how source is cast in map: 0 means TransformedList and any other value
     * TransformedRandomAccessList. A mismatch throws ClassCastException on the first mapped
     * element.
     */
    public final int kind;

    public MappingListIterator(AbstractList abstractList, ListIterator listIterator, int i) {
        super(listIterator);
        this.kind = i;
        this.source = abstractList;
    }

    @Override
    public final Object map(Object obj) {
        int i = this.kind;
        AbstractList abstractList = this.source;
        switch (i) {
            case 0:
                return ((TransformedList) abstractList).function.apply(obj);
            default:
                return ((TransformedRandomAccessList) abstractList).function.apply(obj);
        }
    }

    @Override
    public final void add(Object obj) {
        // Both add and set throw, so elements cannot be inserted or replaced through this
        // iterator.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.backingIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.backingIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        return map(((ListIterator) this.backingIterator).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.backingIterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
