/*
 * Holds queued work in a structure chosen by the constructor: kind 1 builds an ArrayMap2 used by
 * clear, and any other kind builds an ArrayDeque used by drainQueue. Each method casts queue to
 * its own type, so calling the other kind's method throws ClassCastException. A new queue starts
 * with enabled true and suspended false.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RunnableQueue implements Executor2 {

    public boolean draining;
    public final Object queue;
    public boolean enabled;
    public boolean suspended;

    public RunnableQueue(int kind) {
        switch (kind) {
            case 1:
                this.enabled = true;
                this.queue = new ArrayMap2();
                break;
            default:
                this.enabled = true;
                this.queue = new ArrayDeque();
                break;
        }
    }

    public void drainQueue() {
        ArrayDeque queue = (ArrayDeque) this.queue;
        // The draining flag makes nested calls, such as one from a runnable inside this loop,
        // return at once. The finally block resets it even when a runnable throws.
        if (draining) {
            return;
        }
        try {
            draining = true;
            // Items run only while the queue is non-empty and the queue is either suspended or not
            // enabled, so a new queue with its initial flags runs nothing.
            while (!queue.isEmpty() && (suspended || !enabled)) {
                Runnable runnable = (Runnable) queue.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        } finally {
            draining = false;
        }
    }

    public void clear() {
        ArrayMap2 arrayMap = (ArrayMap2) this.queue;
        Object[] values = arrayMap.values;
        long[] metadata = arrayMap.metadata;
        int lastIndex = metadata.length - 2;
        // Walk every occupied slot of the hash table before clearing it
        if (lastIndex >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = metadata[groupIndex];
                long maskedGroup = (~(group << 7)) & group & -9187201950435737472L;
                if (maskedGroup != -9187201950435737472L) {
                    // slotCount is 8 for every group before lastIndex and 7 for the last group.
                    // For example, with lastIndex 2, groupIndex 0 gives 8 and groupIndex 2 gives
                    // 7, which then ends the walk.
                    int slotCount = 8 - ((~(groupIndex - lastIndex)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A slot whose low metadata byte is below 128 holds an entry. The group
                        // shifts right by one byte for each slot.
                        if ((group & 255) < 128) {
                            Object value = values[(groupIndex << 3) + slot];
                            if (value instanceof CollisionNode) {
                                CollisionNode collisionNode = (CollisionNode) value;
                                Object[] items = collisionNode.items;
                                int size = collisionNode.size;
                                for (int index = 0; index < size; index++) {
                                    Object item = items[index];
                                }
                            }
                        }
                        group = group >> 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (groupIndex == lastIndex) {
                    break;
                }
                groupIndex++;
            }
        }
        arrayMap.clear();
    }
}
