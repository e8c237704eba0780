/*
 * Iterates a multimap in one of three modes chosen by kind: 0 walks a KeyedMultimap's
 * key-to-collection entries and returns wrapped entries, 1 decorates a view's entry iterator and
 * returns keys, and 2 walks the values of one MultimapBase collection. In modes 0 and 1, remove
 * drops a whole key: it subtracts that key's collection size from the shared SizeCounter and
 * clears the collection. In mode 2, remove takes out one value and lowers the count by one.
 * lastReturned holds state specific to each mode, and mode 2 checks before each step that the
 * owner's backing collection is still the same object.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class CollectionIterator implements Iterator {
    public final Iterator delegate;
    /**
     * Mode 0 keeps the collection of the last entry, mode 1 keeps the last entry, and mode 2 keeps
     * the backing collection captured at construction, used only for the identity check. In modes
     * 0 and 1, null means remove() is not allowed until next() runs again.
     */
    public Object lastReturned;
    public final Object owner;
    public final int kind;

    public CollectionIterator(KeyedMultimap multimap) {
        this.kind = 0;
        this.owner = multimap;
        this.delegate = multimap.map.entrySet().iterator();
    }

    public CollectionIterator(MultimapView multimapView, Iterator iteratorToDecorate) {
        this.kind = 1;
        this.delegate = iteratorToDecorate;
        this.owner = multimapView;
    }

    public CollectionIterator(MultimapBase multimapBase) {
        this.kind = 2;
        this.owner = multimapBase;
        this.lastReturned = multimapBase.collection;
        Collection collection = multimapBase.collection;
        // Lists get a listIterator, so the delegate matches the ListIterator that the other mode-2
        // constructor receives.
        this.delegate = collection instanceof List ? ((List)collection).listIterator() : collection.iterator();
    }

    public CollectionIterator(MultimapBase multimapBase, ListIterator iteratorToDecorate) {
        this.kind = 2;
        this.owner = multimapBase;
        this.lastReturned = multimapBase.collection;
        this.delegate = iteratorToDecorate;
    }

    public void checkModCount() {
        MultimapBase multimapBase = (MultimapBase)this.owner;
        multimapBase.refreshBacking();
        // The comparison is by reference: after refreshBacking, a replaced collection counts as a
        // concurrent modification even if its contents are equal.
        if (multimapBase.collection != (Collection)this.lastReturned) {
            ConfigurableDispatcher.throwConcurrentModification();
        }

    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
            case 1:
                return this.delegate.hasNext();
            default:
                this.checkModCount();
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry)this.delegate.next();
                this.lastReturned = (Collection)entry.getValue();
                return ((KeyedMultimap)this.owner).wrapEntry(entry);
            case 1:
                Map.Entry entry2 = (Map.Entry)this.delegate.next();
                this.lastReturned = entry2;
                return entry2.getKey();
            default:
                this.checkModCount();
                return this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                PreconditionChecks.checkState(this.lastReturned != null, "no calls to next() since the last call to remove()");
                this.delegate.remove();
                SizeCounter sizeCounter = ((KeyedMultimap)this.owner).sizeCounter;
                int size = ((Collection)this.lastReturned).size();
                // The count drops by the whole collection's size and the collection is cleared, so
                // anyone still holding it sees it empty. lastReturned is then nulled, so a second
                // remove without next() fails the state check.
                sizeCounter.size -= size;
                ((Collection)this.lastReturned).clear();
                this.lastReturned = null;
                break;
            case 1:
                PreconditionChecks.checkState(this.lastReturned != null, "no calls to next() since the last call to remove()");
                // The value collection is taken from the entry before the delegate removes that
                // entry.
                Collection collection = (Collection)((Map.Entry)this.lastReturned).getValue();
                this.delegate.remove();
                SizeCounter sizeCounter2 = ((MultimapView)this.owner).counter;
                int size2 = collection.size();
                sizeCounter2.size -= size2;
                collection.clear();
                this.lastReturned = null;
                break;
            default:
                this.delegate.remove();
                --((MultimapBase)this.owner).sizeCounter.size;
                ((MultimapBase)this.owner).afterRemove();
        }

    }
}
