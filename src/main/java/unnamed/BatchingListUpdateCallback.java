/*
 * Merges consecutive list updates before passing them to a delegate: one pending batch of inserts,
 * removals or changes lives in the batch fields and grows while each new event touches its range,
 * and is sent on when an event of another kind or a separate range arrives. Moves are never
 * batched. The last batch waits until dispatchLastEvent is called, so callers must call it after
 * their final update.
 */
package unnamed;

public final class BatchingListUpdateCallback implements ListUpdateCallback {
    public final ListUpdateCallback delegate;
    /**
     * 0 means nothing pending, 1 insert, 2 remove, 3 change; dispatchLastEvent resets this to 0
     * but leaves start and count as they were.
     */
    public int batchType = 0;
    public int batchStart = -1;
    public int batchCount = -1;
    public Object batchPayload = null;

    public BatchingListUpdateCallback(ListUpdateCallback listUpdateCallback) {
        this.delegate = listUpdateCallback;
    }

    @Override
    public final void onChanged(int position, int count, Object payload) {
        if (this.batchType == 3) {
            int previousStart = this.batchStart;
            int previousEnd = this.batchCount + previousStart;
            if (position <= previousEnd) {
                int end = position + count;
                // Payloads are compared by reference, so equal but distinct payload objects start
                // a new batch. Example: pending change start 5 count 3 (5..8), new change at 7
                // count 4 gives start 5 and count max(8, 11) - 5 = 6.
                if (end >= previousStart && this.batchPayload == payload) {
                    this.batchStart = Math.min(position, previousStart);
                    this.batchCount = Math.max(previousEnd, end) - this.batchStart;
                    return;
                }
            }
        }
        dispatchLastEvent();
        this.batchStart = position;
        this.batchCount = count;
        this.batchPayload = payload;
        this.batchType = 3;
    }

    @Override
    public final void onInserted(int position, int count) {
        // Example: pending insert at 2 count 3; an insert at 4 count 2 falls inside 2..5, so the
        // batch becomes start 2 count 5.
        if (this.batchType == 1 && position >= this.batchStart && position <= this.batchStart + this.batchCount) {
            this.batchCount += count;
            this.batchStart = Math.min(position, this.batchStart);
            return;
        }
        dispatchLastEvent();
        this.batchStart = position;
        this.batchCount = count;
        this.batchType = 1;
    }

    @Override
    public final void onMoved(int fromPosition, int toPosition) {
        // The pending batch is flushed first so the delegate sees events in the order they
        // happened.
        dispatchLastEvent();
        this.delegate.onMoved(fromPosition, toPosition);
    }

    @Override
    public final void onRemoved(int position, int count) {
        // Example: pending removal at 10 count 2; removing 3 items at 8 spans 8..11, which
        // contains 10, so the batch becomes start 8 count 5.
        if (this.batchType == 2 && this.batchStart >= position && this.batchStart <= position + count) {
            this.batchCount += count;
            this.batchStart = position;
            return;
        }
        dispatchLastEvent();
        this.batchStart = position;
        this.batchCount = count;
        this.batchType = 2;
    }

    public final void dispatchLastEvent() {
        int type = this.batchType;
        if (type == 0) {
            return;
        }
        if (type != 1) {
            if (type == 2) {
                this.delegate.onRemoved(this.batchStart, this.batchCount);
            } else if (type == 3) {
                this.delegate.onChanged(this.batchStart, this.batchCount, this.batchPayload);
            }
        } else {
            this.delegate.onInserted(this.batchStart, this.batchCount);
        }
        this.batchPayload = null;
        this.batchType = 0;
    }
}
