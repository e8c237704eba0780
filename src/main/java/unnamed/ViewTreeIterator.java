/*
 * Iterates in one of two modes, chosen by the constructor. The sequence constructor applies the
 * sequence's transformer to each element of its source iterator. The ChildIterator constructor
 * yields views in pre-order, keeping suspended parent iterators on a stack held in source. hasNext
 * checks only the current iterator, so next must restore a parent iterator whenever the current
 * one runs dry. remove always throws.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

// Mode 0 maps the elements of a sequence, mode 1 walks a view tree depth-first.
public final class ViewTreeIterator implements Iterator, KMappedMarker {
    public final int mode;
    /**
     * Holds the TransformingSequence in mode 0, or the ArrayList stack of suspended iterators in
     * mode 1.
     */
    public final Object source;
    @NonNull public Iterator currentIterator;

    public ViewTreeIterator(TransformingSequence sequence) {
        mode = 0;
        this.source = sequence;
        currentIterator = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return currentIterator.hasNext();
    }

    @Override
    public Object next() {
        int mode = this.mode;
        Object source = this.source;
        switch (mode) {
            case 0:
                return ((TransformingSequence) source).transformer.invoke(currentIterator.next());
            default: {
                // The element is taken before descending, so a group is returned before its
                // children.
                Object next = currentIterator.next();
                ArrayList stack = (ArrayList) source;
                View view = (View) next;
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                Iterator children = null;
                if (group != null) {
                    children = new ChildIterator(group, 7);
                }
                if (children != null && children.hasNext()) {
                    // descend into the children, remembering where to resume
                    stack.add(currentIterator);
                    currentIterator = children;
                } else {
                    // All exhausted levels are unwound at once. For a tree where A's only child B
                    // has only child C, the call that returns C pops B's empty level and then the
                    // root's empty level, leaving hasNext false.
                    while (!currentIterator.hasNext() && !stack.isEmpty()) {
                        currentIterator = (Iterator) CollectionOps.last(stack);
                        MutableListOps.removeLast(stack);
                    }
                }
                return next;
            }
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public ViewTreeIterator(ChildIterator iterator) {
        mode = 1;
        source = new ArrayList<>();
        currentIterator = iterator;
    }
}
