/*
 * A synchronized queue of ExplosionType events that counts pending PRIMARY events and reports each
 * change of that count to an optional listener. enqueueIfDue drops events that arrive within six
 * seconds of the last enqueue. dequeue favours PRIMARY events and discards the non-primary ones
 * polled before one.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ThrottledEventQueue {
    public volatile int pendingCount;
    public volatile long lastEnqueueTime;
    public final ConcurrentLinkedQueue queue;
    public QueueListener listener;

    public ThrottledEventQueue() {
        // The start time lies far in the past, so the first enqueueIfDue call passes the throttle.
        this.lastEnqueueTime = -9223372036854775L;
        this.queue = new ConcurrentLinkedQueue();
    }

    public final synchronized void enqueue(ExplosionType event) {
        if (event.type == ExplosionType.PRIMARY) {
            ++this.pendingCount;
            QueueListener listener = this.listener;
            if (listener != null) {
                listener.onPendingCountChanged(this.pendingCount);
            }
        }

        this.queue.add(event);
        // Time is kept in microseconds (nanoTime / 1000).
        this.lastEnqueueTime = System.nanoTime() / 1000L;
    }

    /** The stats' box level: it replaces what waits. */
    public final synchronized void setLevelBox(ExplosionType level) {
        // Draining holds the lock, so no other synchronized call can slip in before the new level
        // is enqueued.
        while (dequeue() != null) {
        }
        enqueue(level);
    }

    /** A gift's box level change: it queues after what waits. */
    public final void addLevelBox(ExplosionType level) {
        enqueue(level);
    }

    public final synchronized void enqueueIfDue(ExplosionType event) {
        long now = System.nanoTime() / 1000L;
        // 6,000,000 microseconds is six seconds; a rejected event is dropped, not deferred.
        if (now - this.lastEnqueueTime > 6000000L) {
            this.enqueue(event);
        }
    }

    public final synchronized ExplosionType dequeue() {
        ExplosionType event = null;
        // For example, with the queue [S1, P1, S2], the first call discards S1 and returns P1, the
        // next drains S2 and returns it, and a third returns null.
        while (!this.queue.isEmpty()) {
            event = (ExplosionType) this.queue.poll();
            if (event != null) {
                int type = event.type;
                ExplosionType primaryEvent = null;
                int primary = ExplosionType.PRIMARY;
                if (type == ExplosionType.PRIMARY) {
                    primaryEvent = event;
                }
                if (primaryEvent != null) {
                    --this.pendingCount;
                    QueueListener listener = this.listener;
                    if (listener != null) {
                        listener.onPendingCountChanged(this.pendingCount);
                    }

                    return primaryEvent;
                }
            }
        }

        return event;
    }
}
