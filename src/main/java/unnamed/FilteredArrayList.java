/*
 * An ArrayList whose lookup and remove-by-object methods answer at once for anything that is not a
 * ListEntry. For such values contains and remove return false and indexOf and lastIndexOf return
 * -1, so null and other types never reach the ArrayList search.
 */
package unnamed;

import java.util.ArrayList;

public final class FilteredArrayList extends ArrayList implements ListContract {
    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof ListEntry)) {
            return false;
        }
        return super.contains((ListEntry) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ListEntry)) {
            return -1;
        }
        return super.indexOf((ListEntry) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ListEntry)) {
            return -1;
        }
        return super.lastIndexOf((ListEntry) obj);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof ListEntry)) {
            return false;
        }
        return super.remove((ListEntry) obj);
    }

    /**
     * The int is the initial capacity passed on to ArrayList.
     */
    public FilteredArrayList(int i) {
        super(i);
    }
}
