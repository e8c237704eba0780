/*
 * Adapts an iterator of map entries; a turns each entry into its value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryValueIterator extends imc {
    @Override
    public final Object a(Object entry) {
        return ((Map.Entry) entry).getValue();
    }

    public EntryValueIterator(Iterator it) {
        super(it);
    }
}
