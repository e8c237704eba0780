/*
 * Task run against a DiskCache whose work is picked by kind: kind 0 writes a signal for index and
 * length, kind 1 drops index from the cache's pending collection, and any other kind writes a
 * reset; it reports -1 from each path that completes.
 */
package unnamed;

import java.io.IOException;

public final class CacheEvictTask extends NamedTask
{
    public final int kind;
    public final DiskCache cache;
    public final int index;
    public final int length;
    
    public CacheEvictTask(final String name, final DiskCache cache, final int index, final int length, int kind) {
        super(name, true);
        this.kind = kind;
        this.cache = cache;
        this.index = index;
        this.length = length;
    }
    
    @Override
    public final long getDuration() {
        final int kind = this.kind;
        final int length = this.length;
        final int index = this.index;
        final DiskCache cache = this.cache;
        switch (kind) {
            case 1: {
                cache.observer.getClass();
                if (length != 0) {
                    // Removal happens under the cache's monitor, so it cannot interleave with
                    // other code that synchronizes on the same cache object.
                    synchronized (cache) {
                        cache.pending.remove(index);
                    }
                    return -1L;
                }
                throw null;
            }
            case 0: {
                try {
                    cache.writer.writeSignal(index, length, true);
                }
                catch (IOException ex) {
                    // A failed write is handed to cache.fail with codes 2, 2 instead of
                    // propagating.
                    cache.fail(2, 2, ex);
                }
                break;
            }
            default: {
                try {
                    if (length != 0) {
                        cache.writer.writeReset(index, length);
                        break;
                    }
                    throw null;
                }
                catch (IOException ex) {
                    cache.fail(2, 2, ex);
                    break;
                }
            }
        }
        return -1L;
    }
}
