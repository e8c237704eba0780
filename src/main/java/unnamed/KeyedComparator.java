package unnamed;

import java.util.Comparator;

/**
 * Mode 0 orders Slot by index and mode 1 orders KeyedEntry by sortKey, both ascending. Any
 * other mode is AppLovin's r7 comparator: s7 entries by b(). Long.compare avoids the overflow of
 * subtracting keys.
 */
public final class KeyedComparator implements Comparator {
    public final int mode;

    public KeyedComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object p0, Object p1) {
        switch (mode) {
            case 0:
                Slot lhsSlot = (Slot) p0;
                Slot rhsSlot = (Slot) p1;
                return Integer.compare(lhsSlot.index, rhsSlot.index);
            case 1:
                KeyedEntry lhs = (KeyedEntry) p0;
                KeyedEntry rhs = (KeyedEntry) p1;
                return Long.compare(lhs.sortKey, rhs.sortKey);
            default:
                return Long.compare(((com.applovin.impl.s7) p0).b(), ((com.applovin.impl.s7) p1).b());
        }
    }
}
