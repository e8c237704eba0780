/*
 * Holds a source collection, a reversed flag and a predicate, and hands itself to a new
 * TransformingIterator on each iterator call, so iteration starts afresh every time.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class FilteredIterable implements SourceCollection {

    public final SourceCollection source;

    public final boolean reversed;

    public final Function1 predicate;

    public FilteredIterable(SourceCollection source, boolean reversed, Function1 predicate) {
        this.source = source;
        this.reversed = reversed;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new TransformingIterator(this);
    }
}
