/*
 * Keeps pools of prebuilt path entries per playlist source, each split into portrait and landscape
 * lists, and hands out a random entry on request. The map is created with OWN and RANDOM sets when
 * the class loads, and prefillPools fills only the OWN set. All reads and writes of the pools
 * happen while holding LOCK.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Random;

public abstract class ItemPoolRegistry {
    public static final LinkedHashMap POOLS;
    public static final Object LOCK = new Object();

    static {
        kotlin.Pair[] pairs = new kotlin.Pair[2];
        PathSet ownSet = new PathSet();
        pairs[0] = new kotlin.Pair(PlaylistSource.OWN, ownSet);
        PathSet randomSet = new PathSet();
        pairs[1] = new kotlin.Pair(PlaylistSource.RANDOM, randomSet);
        // A capacity of 4 holds the two entries without rehashing at the default load factor,
        // since 4 × 0.75 = 3.
        LinkedHashMap map = new LinkedHashMap(4);
        kotlin.collections.MapsKt.putAll(map, pairs);
        POOLS = map;
    }

    // Fills the OWN pool once with 50 portrait and 50 landscape entries
    public static void prefillPools() {
        synchronized (LOCK) {
            PathSet pathSet = (PathSet) POOLS.get(PlaylistSource.OWN);
            if (pathSet == null) {
                return;
            }
            // Returns when both lists already exist, so repeated calls do no work; if only one
            // exists, both are rebuilt.
            if (!(pathSet.portraitPaths == null || pathSet.landscapePaths == null)) {
                return;
            }
            // One builder is shared by all 100 entries; the flag passed to PositionBuilder.fill is
            // true for the portrait list and false for the landscape list.
            DropPathBuilder builder = new DropPathBuilder(23);
            ArrayList arrayList = new ArrayList(50);
            for (int i = 0; i < 50; i++) {
                PositionEvent event = new PositionEvent();
                PositionBuilder.fill(event, true);
                arrayList.add(builder.build(event));
            }
            pathSet.portraitPaths = arrayList;
            ArrayList arrayList2 = new ArrayList(50);
            for (int i2 = 0; i2 < 50; i2++) {
                PositionEvent event2 = new PositionEvent();
                PositionBuilder.fill(event2, false);
                arrayList2.add(builder.build(event2));
            }
            pathSet.landscapePaths = arrayList2;
        }
    }

    public static PathEntry pickItem(PlaylistSource source, boolean portrait) {
        synchronized (LOCK) {
            PathSet pathSet = (PathSet) POOLS.get(source);
            if (pathSet == null) {
                return null;
            }
            ArrayList portraitPaths;
            if (portrait) {
                portraitPaths = pathSet.portraitPaths;
            } else {
                portraitPaths = pathSet.landscapePaths;
            }
            // Returns null for an unknown source, an unfilled pool or an empty list, e.g. the
            // RANDOM pool, which prefillPools never fills.
            if (portraitPaths == null || portraitPaths.isEmpty()) {
                return null;
            }
            // nextInt(size) gives an index from 0 to size - 1, so with 50 entries any of the 50
            // can be returned; entries are not removed, so repeats are possible.
            return (PathEntry) portraitPaths.get(new Random().nextInt(portraitPaths.size()));
        }
    }
}
