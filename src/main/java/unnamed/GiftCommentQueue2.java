/*
 * Queues gift comments in a GiftCommentBuckets buffer created with 15. It reads them through the
 * readIndex and writeIndex inherited from CommentQueueBase, passing lastPurchaseId to every buffer
 * lookup. drainNewComments and peekLatestComment lock on this object, and drained comments go to
 * the base listener as well as back to the caller. clearAll empties the base queue and the buffer
 * and rewinds readIndex.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import tv.quasalia.service.data.GiftCommentProtocol;

public final class GiftCommentQueue2
extends CommentQueueBase {
    public final GiftCommentBuckets buffer;
    /**
     * Starts at -1.
     */
    public volatile long lastPurchaseId;
    /**
     * peekLatestComment returns null while this is false.
     */
    public volatile boolean started;
    /** The session of the live the start answered with (LiveStartCallback). */
    public volatile long liveSessionId;

    public GiftCommentQueue2() {
        this.buffer = new GiftCommentBuckets(15);
        this.lastPurchaseId = -1L;
    }

    @Override
    public final boolean hasComments() {
        // Only the buffer's count is checked; the read and write indexes are not consulted.
        return this.buffer.size > 0;
    }

    /**
     * Flattens the buckets in the TreeMap's ascending key order, then maps each comment to its
     * purchase id.
     */
    public final ArrayList<Long> getPurchaseIds() {
        TreeMap buckets = (TreeMap) this.buffer.buckets;
        ArrayList collection = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) buckets.entrySet()) {
            CollectionHelpers.addAll((Iterable) entry.getValue(), collection);
        }
        ArrayList<Long> ids = new ArrayList<>(IterableHelpers.sizeOrDefault(collection, 10));
        for (GiftCommentProtocol giftCommentProtocol : (ArrayList<GiftCommentProtocol>) collection) {
            ids.add(giftCommentProtocol.getPurchaseId());
        }
        return ids;
    }

    @Override
    public final synchronized ArrayList<GiftCommentProtocol> drainNewComments() {
        // Listeners are notified while the lock is held, in the order collectFrom returns the
        // comments.
        ArrayList<GiftCommentProtocol> arrayList = this.buffer.collectFrom(this.readIndex, this.lastPurchaseId);
        for (GiftCommentProtocol giftCommentProtocol : arrayList) {
            CommentListener listener = this.listener;
            // Without a listener, the comments are still returned.
            if (listener != null) {
                listener.onComment(giftCommentProtocol);
            }
        }
        return arrayList;
    }

    @Override
    public final GiftCommentProtocol peekLatestComment() {
        synchronized (this) {
            if (this.started) {
                // When unread slots exist, the newest slot is tried first, then the read position;
                // for example, readIndex 4 and writeIndex 7 try slot 6, then slot 4.
                if (this.readIndex < this.writeIndex) {
                    GiftCommentProtocol giftCommentProtocol = this.buffer.find(this.writeIndex - 1, this.lastPurchaseId);
                    if (giftCommentProtocol != null) {
                        return giftCommentProtocol;
                    }
                }
                return this.buffer.find(this.readIndex, this.lastPurchaseId);
            }
        }
        return null;
    }

    @Override
    public final void clearAll() {
        // The nested lock on the same monitor is reentrant. The queue, every bucket and the count
        // are cleared together, readIndex drops to Integer.MIN_VALUE, and writeIndex is not
        // touched.
        synchronized (this) {
            synchronized (this) {
                this.queue.clear();
            }
            ((TreeMap) this.buffer.buckets).clear();
            this.buffer.size = 0;
            this.readIndex = Integer.MIN_VALUE;
        }
    }
}
