/*
 * Eviction task whose getDuration writes a reset with code 9 for requestId to the cache's writer,
 * then removes that id from the cache's pending set. The removal runs while holding the cache's
 * lock. Both variants do the same work; only the constructor used differs.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CancelRequestTask extends EvictTask {
    public final int variant;
    public final DiskCache cache;
    public final int requestId;
    public final List entries;

    public CancelRequestTask(final String str, final DiskCache cache, final int requestId, final List entries, final boolean flag) {
        super(str, true);
        this.variant = 0;
        this.cache = cache;
        this.requestId = requestId;
        this.entries = entries;
    }

    public CancelRequestTask(final String str, final DiskCache cache, final int requestId, final List entries) {
        super(str, true);
        this.variant = 1;
        this.cache = cache;
        this.requestId = requestId;
        this.entries = entries;
    }

    @Override
    public final long getDuration() {
        switch (this.variant) {
            default: {
                // getClass throws NullPointerException when the cache has no listener, so nothing
                // is written in that case.
                this.cache.listener.getClass();
                try {
                    if (false) {
                        throw (IOException)null;
                    }
                    // An IOException from the write is caught and ignored, and it also skips the
                    // removal. Either way the method returns -1.
                    this.cache.writer.writeReset(this.requestId, 9);
                    synchronized (this.cache) {
                        this.cache.pendingIds.remove(this.requestId);
                    }
                }
                catch (IOException ex) {}
                return -1L;
            }
            case 0: {
                this.cache.listener.getClass();
                try {
                    if (false) {
                        throw (IOException)null;
                    }
                    this.cache.writer.writeReset(this.requestId, 9);
                    synchronized (this.cache) {
                        this.cache.pendingIds.remove(this.requestId);
                    }
                }
                catch (IOException ex2) {}
                return -1L;
            }
        }
    }
}
