package unnamed;

/**
 * okio's AsyncTimeout queue (the heap kind R8 merged into LruBucket): a min-heap of timeout nodes
 * ordered by deadline, 1-based: the parent of slot n is n >> 1, slot 0 stays empty and size is the
 * last occupied slot. Each node's heapIndex always equals its slot (-1 once it is out).
 */
public final class TimeoutQueue {
    public TimeoutNode[] items = new TimeoutNode[8];
    public int size;

    /** Puts node into slot index (the new last slot) and moves it up past later deadlines. */
    public void insertAt(int index, TimeoutNode node) {
        TimeoutNode[] h = items;
        int slot = index;
        while ((slot >> 1) != 0) {
            TimeoutNode parent = h[slot >> 1];
            // Deadlines are compared by their difference, as System.nanoTime values must be.
            if (node.deadlineNanos - parent.deadlineNanos >= 0) {
                break;
            }
            parent.heapIndex = slot;
            h[slot] = parent;
            slot >>= 1;
        }
        h[slot] = node;
        node.heapIndex = slot;
    }

    /**
     * Takes node out: its slot is filled with the last node, which then moves down or up. A node
     * that is not in the queue (heapIndex -1) fails the requirement.
     */
    public void remove(TimeoutNode node) {
        int removeIdx = node.heapIndex;
        if (removeIdx == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        TimeoutNode[] h = items;
        TimeoutNode last = h[size];
        node.heapIndex = -1;
        h[size] = null;
        size -= 1;
        if (node == last) {
            return;
        }
        long diff = last.deadlineNanos - node.deadlineNanos;
        if (diff == 0) {
            h[removeIdx] = last;
            last.heapIndex = removeIdx;
        } else if (diff > 0) {
            // The last node is later than the removed one, so it sinks.
            int pos = removeIdx;
            while (true) {
                int leftPos = pos << 1;
                int rightPos = leftPos + 1;
                TimeoutNode child;
                if (rightPos <= size) {
                    TimeoutNode left = h[leftPos];
                    TimeoutNode right = h[rightPos];
                    // The earlier child is chosen; on equal deadlines the right child is taken.
                    child = right.deadlineNanos - left.deadlineNanos > 0 ? left : right;
                } else if (leftPos <= size) {
                    child = h[leftPos];
                } else {
                    break;
                }
                // Sinking stops once the earlier child is not before the last node.
                if (child.deadlineNanos - last.deadlineNanos >= 0) {
                    break;
                }
                int idx = child.heapIndex;
                child.heapIndex = pos;
                h[pos] = child;
                pos = idx;
            }
            h[pos] = last;
            last.heapIndex = pos;
        } else {
            insertAt(removeIdx, last);
        }
    }
}
