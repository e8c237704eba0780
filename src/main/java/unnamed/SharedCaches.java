/*
 * Holds two static stores shared by all callers: a concurrent map and a four-slot array whose
 * slots start out null.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedCaches {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
    public static final SlotEntry[] slots = new SlotEntry[4];
}
