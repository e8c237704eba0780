/*
 * Iterable view over a source collection that carries two functions. Each iterator() call returns
 * a new TransformingIterator that reads the source and functions from this object.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class PairedIterable implements SourceCollection {

    public final SourceCollection source;
    public final Function1 first;
    public final Function1 second;

    public PairedIterable(SourceCollection sourceCollection, Function1 function1, Function1 function12) {
        // Only the first function is null-checked (getClass throws NullPointerException); the
        // second may be null.
        function1.getClass();
        this.source = sourceCollection;
        this.first = function1;
        this.second = function12;
    }

    @Override
    public final Iterator iterator() {
        return new TransformingIterator(this);
    }
}
