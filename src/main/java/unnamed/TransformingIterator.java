/*
 * One read-only iterator class serves three lazy operations, chosen by kind. Kind 0 filters by a
 * predicate, kind 1 flat-maps each element through two functions into inner iterators, and kind 2
 * yields elements while a predicate holds, stopping at the first failure. Each kind looks ahead
 * one step, caches the found value or inner iterator in nextValue, and tracks progress in state.
 * remove always throws.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class TransformingIterator implements Iterator, KMappedMarker {
    public Object nextValue;
    public final int kind;
    /**
     * For kinds 0 and 2, -1 means not yet computed, 1 means a value is cached and 0 means
     * exhausted. For kind 1, 0 means a check is needed, 1 means the current inner iterator has
     * more and 2 means done. The flat-map constructor leaves it at the default 0.
     */
    public int state;
    public final SourceCollection source;
    public final Iterator sourceIterator;

    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                if (this.state == -1) {
                    advanceToMatch();
                }
                boolean z = false;
                if (this.state == 1) {
                    z = true;
                }
                return z;
            case 1:
                int i = this.state;
                if (i == 1) {
                    return true;
                }
                if (i == 2) {
                    return false;
                }
                return advanceFlatMapped();
            default:
                if (this.state == -1) {
                    advanceMapped();
                }
                boolean z2 = false;
                if (this.state == 1) {
                    z2 = true;
                }
                return z2;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (this.state == -1) {
                    advanceToMatch();
                }
                if (this.state == 0) {
                    Dispatcher.throwNoSuchElement();
                }
                Object next = this.nextValue;
                this.nextValue = null;
                // Clearing the cache and resetting state to -1 forces the next hasNext or next to
                // look ahead again, so each element is returned exactly once.
                this.state = -1;
                return next;
            case 1:
                int i = this.state;
                // Proceeds when state is 1, or when state is 0 and advanceFlatMapped finds a
                // non-empty inner iterator. Resetting state to 0 makes the following call recheck
                // that inner iterator.
                if (i != 2 && (i != 0 || advanceFlatMapped())) {
                    this.state = 0;
                    return ((Iterator) this.nextValue).next();
                }
                Dispatcher.throwNoSuchElement();
                return null;
            default:
                if (this.state == -1) {
                    advanceMapped();
                }
                if (this.state == 0) {
                    Dispatcher.throwNoSuchElement();
                }
                Object next2 = this.nextValue;
                this.nextValue = null;
                this.state = -1;
                return next2;
        }
    }

    public TransformingIterator(SequenceSource sequence) {
        this.kind = 2;
        this.source = sequence;
        this.sourceIterator = ((SourceCollection) sequence.collection).iterator();
        this.state = -1;
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public TransformingIterator(PairedIterable pairedIterable) {
        this.kind = 1;
        this.source = pairedIterable;
        this.sourceIterator = pairedIterable.source.iterator();
    }

    public TransformingIterator(FilteredIterable filteredIterable) {
        this.kind = 0;
        this.source = filteredIterable;
        this.sourceIterator = filteredIterable.source.iterator();
        this.state = -1;
    }

    public final void advanceToMatch() {
        FilteredIterable filtered = (FilteredIterable) this.source;
        while (this.sourceIterator.hasNext()) {
            Object next = this.sourceIterator.next();
            // An element is kept when the predicate result equals reversed. For example, with
            // reversed false, the elements yielded are those for which the predicate returns
            // false.
            if (((Boolean) filtered.predicate.invoke(next)).booleanValue() == filtered.reversed) {
                this.nextValue = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    public final void advanceMapped() {
        // There is no loop here: the first element failing the predicate sets state 0 and ends
        // iteration, even if later elements would pass.
        if (this.sourceIterator.hasNext()) {
            Object item = this.sourceIterator.next();
            if (((Boolean) ((Function1) ((SequenceSource) this.source).transform).invoke(item)).booleanValue()) {
                this.state = 1;
                this.nextValue = item;
                return;
            }
        }
        this.state = 0;
    }

    public final boolean advanceFlatMapped() {
        Iterator itemIterator = (Iterator) this.nextValue;
        // The current inner iterator is drained before the next source element is pulled.
        if (itemIterator != null && itemIterator.hasNext()) {
            this.state = 1;
            return true;
        }
        while (this.sourceIterator.hasNext()) {
            // Each source element is mapped by first, and second turns that result into an
            // iterator. Empty inner iterators are passed over.
            Object next = ((PairedIterable) this.source).first.invoke(this.sourceIterator.next());
            Iterator itemIterator2 = (Iterator) ((PairedIterable) this.source).second.invoke(next);
            if (itemIterator2.hasNext()) {
                this.nextValue = itemIterator2;
                this.state = 1;
                return true;
            }
        }
        // State 2 is final, because hasNext and next check for it before touching the source
        // again.
        this.state = 2;
        this.nextValue = null;
        return false;
    }
}
