/*
 * Orders IndexedItem objects by comparing, through Compare.compareValues, the values keyMapper.a
 * returns for their keys.
 */
package unnamed;

import java.util.Comparator;

public final class LazyKeyComparator implements Comparator {
    /**
     * Despite its name, this only selects direction: 0 and 1 give ascending order, any other value
     * descending.
     */
    public final int cachedMinMainAxisOffset;
    public final androidx.compose.foundation.lazy.layout.c keyMapper;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.cachedMinMainAxisOffset) {
            case 0:
                return Compare.compareValues(this.keyMapper.a(((IndexedItem) obj).getKey()), this.keyMapper.a(((IndexedItem) obj2).getKey()));
            case 1:
                return Compare.compareValues(this.keyMapper.a(((IndexedItem) obj).getKey()), this.keyMapper.a(((IndexedItem) obj2).getKey()));
            case 2:
                // Swapping obj and obj2 reverses the result, so mode 2 and the default sort by the
                // same mapped value in descending order.
                return Compare.compareValues(this.keyMapper.a(((IndexedItem) obj2).getKey()), this.keyMapper.a(((IndexedItem) obj).getKey()));
            default:
                return Compare.compareValues(this.keyMapper.a(((IndexedItem) obj2).getKey()), this.keyMapper.a(((IndexedItem) obj).getKey()));
        }
    }

    public LazyKeyComparator(androidx.compose.foundation.lazy.layout.c keyMapper, int i) {
        this.cachedMinMainAxisOffset = i;
        this.keyMapper = keyMapper;
    }
}
