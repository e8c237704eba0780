/*
 * Filters item keys against a list of blocked entries, each a ResultHolder matched by its key
 * field. accepts rejects any key found in the list, collect appends the matching entries to a
 * caller's list, and select builds a filtered view of the same list for one key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BlockedItemFilter implements Selector {

    public final ArrayList blockedItems;

    public BlockedItemFilter(ArrayList blockedItems) {
        this.blockedItems = blockedItems;
    }

    @Override
    public final boolean accepts(ItemKey key) {
        ArrayList items = this.blockedItems;
        // An empty list accepts every key. Intrinsics.areEqual is null-aware, so a null key
        // matches entries whose key is null.
        if(!items.isEmpty()) {
            Iterator iterator = items.iterator();

            while(iterator.hasNext()) {
                ResultHolder holder = (ResultHolder)iterator.next();
                if(Intrinsics.areEqual(holder.key, key)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public final void collect(ItemKey key, ArrayList out) {
        // Matches are appended in list order, and out is not cleared first. An element that is not
        // a ResultHolder throws ClassCastException.
        Iterator iterator = blockedItems.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            if(Intrinsics.areEqual(((ResultHolder) element).key, key)) {
                out.add(element);
            }
        }
    }

    @Override
    public final Collection select(ItemKey key, Function1 result) {
        ArrayList items = blockedItems;
        // The result function is not used here.
        return IterableUtils.toList(new FilteredIterable(new FilteredSequence(new ItemIterableAdapter(items, 1), MemberFilter.DEFAULT), true, new ItemKeyPredicate(key, 1)));
    }
}
