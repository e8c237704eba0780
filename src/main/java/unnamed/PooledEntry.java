/*
 * Recycles entries from a shared static pool. obtain takes the last pooled entry under the pool's
 * lock and refills its value, owner and next, or builds a new entry when the pool is empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PooledEntry {
    public static final ArrayList pool = new ArrayList();
    public Object value;
    public EntryOwner owner;
    public PooledEntry next;

    public static PooledEntry obtain(EntryOwner owner, Object obj) {
        PooledEntry entry;
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                entry = (PooledEntry) pool.remove(size - 1);
                entry.value = obj;
                entry.owner = owner;
                entry.next = null;
                return entry;
            }
        }

        entry = new PooledEntry();
        entry.value = obj;
        entry.owner = owner;
        return entry;
    }
}
