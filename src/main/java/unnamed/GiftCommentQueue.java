/*
 * Sorts gift-comment protocols into two thread-safe deques by their view stat: stat 1 goes to a
 * queue served one item at a time, and every other stat goes to a queue handed out in batches.
 * Each mutating call synchronizes on the instance, and clearing also empties the inherited buffer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedDeque;

import tv.quasalia.service.data.GiftCommentProtocol;

public final class GiftCommentQueue extends GiftCommentQueueBase {
    public final ConcurrentLinkedDeque<GiftCommentProtocol> viewQueue = new ConcurrentLinkedDeque<>();
    public final ConcurrentLinkedDeque<GiftCommentProtocol> listQueue = new ConcurrentLinkedDeque<>();

    public final synchronized void enqueue(GiftCommentProtocol protocol) {
        // Only a view stat of exactly 1 reaches the single-item queue.
        if (protocol.getViewStat() == 1) {
            viewQueue.add(protocol);
        } else {
            listQueue.add(protocol);
        }
    }

    @Override
    public final synchronized GiftCommentProtocol poll() {
        return viewQueue.poll();
    }

    @Override
    public final boolean hasReady() {
        return !viewQueue.isEmpty();
    }

    @Override
    public final ArrayList<GiftCommentProtocol> drain() {
        synchronized (this) {
            // An empty batch returns null rather than an empty list.
            if (listQueue.size() == 0) {
                return null;
            }
            ArrayList<GiftCommentProtocol> arrayList = new ArrayList<>();
            // The size is read once under the lock, and enqueue shares that lock, so no items
            // arrive during the loop.
            int min = this.listQueue.size();
            for (int i = 0; i < min; i++) {
                GiftCommentProtocol poll = this.listQueue.poll();
                CommentQueueListener listener = this.listener;
                if (listener != null) {
                    // The listener sees each protocol before it joins the returned list; a null
                    // listener skips only the notification.
                    listener.onProtocol(poll);
                }
                arrayList.add(poll);
            }
            return arrayList;
        }
    }

    @Override
    public final void setCapacity(int i) {
    }

    @Override
    public final void clearAll() {
        synchronized (this) {
            synchronized (this) {
                buffer.clear();
            }
            this.viewQueue.clear();
            this.listQueue.clear();
        }
    }
}
