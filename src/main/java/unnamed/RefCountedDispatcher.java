/*
 * Counts the users of a coroutine dispatcher, packing remote and local counts into one long, and
 * calls shutdown once the count falls to zero after a close was requested. It also holds a lazily
 * created task queue, which runNextTask drains one task per call.
 */
package unnamed;

public abstract class RefCountedDispatcher extends CoroutineDispatcher {
    public static final int ZERO = 0;
    public long refCount = 0;
    public boolean closeRequested = false;
    public TaskDeque taskQueue;

    @Override
    public final CoroutineDispatcher limitedParallelism(int i) {
        ProgressKt.checkParallelism(i);
        return this;
    }

    public abstract void shutdown();
    public abstract long getNextDelay();

    public final boolean runNextTask() {
        TaskDeque queue = this.taskQueue;
        if (queue != null) {
            // Takes from the front, so tasks run in the order enqueue added them; returns false
            // when no queue exists yet or it is empty.
            QueuedTask task = (QueuedTask) (queue.isEmpty() ? null : queue.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }

    // Remote users are counted in the upper 32 bits, local ones in the lower bits
    public final void release(boolean mayAffectRemotely) {
        // Example: one remote and one local acquire give 0x100000001; releasing both brings it to
        // 0 and, with closeRequested set, calls shutdown.
        refCount -= mayAffectRemotely ? 0x100000000L : 1;
        if (refCount <= 0 && closeRequested) {
            shutdown();
        }
    }

    public final void acquire(boolean mayAffectRemotely) {
        refCount += mayAffectRemotely ? 0x100000000L : 1;
        // Only a local acquire sets closeRequested; with remote acquires alone, release never
        // calls shutdown.
        if (!mayAffectRemotely) {
            closeRequested = true;
        }
    }

    public final void enqueue(QueuedTask task) {
        TaskDeque q = this.taskQueue;
        // The queue is created on the first enqueue, which is why runNextTask checks for null.
        if (q == null) {
            q = new TaskDeque();
            this.taskQueue = q;
        }
        q.addLast(task);
    }
}
