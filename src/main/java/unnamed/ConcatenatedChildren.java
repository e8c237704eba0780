/*
 * Joins an ordered list of child efc timelines into one. For each child it records the running
 * totals of the o and h counts of all earlier children, so each child knows where its items start
 * in the combined numbering. The list constructor takes each holder's b() as the child and a() as
 * its key. The array constructor builds the prefix arrays and a map from key to child index. The
 * totals come from summing every child, q looks a key up in the map, and u, v, t and y read one
 * child's entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ConcatenatedChildren extends n1 {
    public final efc[] children;
    public final int[] childItemOffsets;
    public final int[] childItemStarts;
    public final Object[] keys;
    public final HashMap<Object, Integer> keyToPosition;
    public final int totalChildCount;
    public final int totalSize;

    public ConcatenatedChildren(ArrayList mediaSourceHolders, xdb shuffleOrder) {
        this(timelinesOf(mediaSourceHolders), keysOf(mediaSourceHolders), shuffleOrder);
    }

    /**
     * Both helpers walk the list in the same order, so child i and key i always come from the same
     * holder.
     */
    private static efc[] timelinesOf(ArrayList mediaSourceHolders) {
        efc[] timelines = new efc[mediaSourceHolders.size()];
        Iterator it = mediaSourceHolders.iterator();
        int index = 0;
        while (it.hasNext()) {
            timelines[index] = ((g88) it.next()).b();
            index++;
        }
        return timelines;
    }

    private static Object[] keysOf(ArrayList mediaSourceHolders) {
        Object[] keys = new Object[mediaSourceHolders.size()];
        Iterator it = mediaSourceHolders.iterator();
        int index = 0;
        while (it.hasNext()) {
            keys[index] = ((g88) it.next()).a();
            index++;
        }
        return keys;
    }

    /**
     * uids must be at least as long as timelines, or the map step throws
     * ArrayIndexOutOfBoundsException. Both arrays are kept by reference, not copied.
     */
    public ConcatenatedChildren(efc[] timelines, Object[] uids, xdb shuffleOrder) {
        super(shuffleOrder);
        int childCount = timelines.length;
        this.children = timelines;
        this.childItemOffsets = new int[childCount];
        this.childItemStarts = new int[childCount];
        this.keys = uids;
        this.keyToPosition = new HashMap<>();
        // Worked example: three children whose o() counts are 2, 3 and 1 give childItemStarts {0,
        // 2, 5} and totalChildCount 6. Each start is read before its child's count is added.
        int totalWindowCount = 0;
        int totalPeriodCount = 0;
        int index = 0;
        for (efc timeline : timelines) {
            this.children[index] = timeline;
            this.childItemStarts[index] = totalWindowCount;
            this.childItemOffsets[index] = totalPeriodCount;
            totalWindowCount += timeline.o();
            totalPeriodCount += this.children[index].h();
            // With a duplicate key, the later child overwrites the earlier entry, so q returns the
            // last index that has that key.
            this.keyToPosition.put(uids[index], Integer.valueOf(index));
            index++;
        }
        this.totalChildCount = totalWindowCount;
        this.totalSize = totalPeriodCount;
    }

    @Override
    public final int h() {
        return this.totalSize;
    }

    @Override
    public final int o() {
        return this.totalChildCount;
    }

    @Override
    public final int q(Object uid) {
        Integer index = this.keyToPosition.get(uid);
        // An unknown key gives -1 instead of throwing.
        if (index == null) {
            return -1;
        }
        return index.intValue();
    }

    @Override
    public final int r(int childIndex) {
        // Passes the offset prefix array and childIndex plus one to q3d.d.
        return q3d.d(this.childItemOffsets, childIndex + 1, false, false);
    }

    @Override
    public final int s(int childIndex) {
        return q3d.d(this.childItemStarts, childIndex + 1, false, false);
    }

    @Override
    public final Object t(int childIndex) {
        return this.keys[childIndex];
    }

    @Override
    public final int u(int childIndex) {
        return this.childItemOffsets[childIndex];
    }

    @Override
    public final int v(int childIndex) {
        return this.childItemStarts[childIndex];
    }

    @Override
    public final efc y(int childIndex) {
        return this.children[childIndex];
    }
}
