/*
 * For modes 0 and 1, returns whether the argument is in the held collection; any other mode strips
 * from the argument list each element not in that collection.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class CollectionFilter implements Function1 {
    public final int mode;
    public final Collection elements;

    public CollectionFilter(int i, Collection collection) {
        this.mode = i;
        this.elements = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Collection collection = this.elements;
        switch (i) {
            case 0:
                return Boolean.valueOf(collection.contains(obj));
            case 1:
                return Boolean.valueOf(collection.contains(obj));
            default:
                // This mutates the caller's list and returns whether it changed; [1, 2, 3] against
                // {2} leaves [2] and returns true.
                return Boolean.valueOf(((List) obj).retainAll(collection));
        }
    }
}
