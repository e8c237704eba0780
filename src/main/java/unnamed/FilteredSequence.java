/*
 * Sequence that pairs a source with a filter function. Each call to iterator returns a new
 * ViewTreeIterator over this object, so the sequence can be iterated more than once.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class FilteredSequence implements SourceCollection {

    public final SourceCollection source;
    public final Function1 filter;

    public FilteredSequence(SourceCollection source, Function1 filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public final Iterator iterator(){
        return new ViewTreeIterator(this);
    }

}
