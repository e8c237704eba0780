/*
 * Builds threads for several executors, choosing the name, priority or thread subclass from the
 * kind fixed at construction. KRONOS_FACTORY is the shared kind-0 instance.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class KronosThreadFactory implements ThreadFactory {
    public static final KronosThreadFactory KRONOS_FACTORY = new KronosThreadFactory(0);
    public final int kind;
    public KronosThreadFactory(int i) {
        this.kind = i;
    }
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        int i = this.kind;
        if (i == 0) {
            return new Thread(runnable, "kronos-android");
        }
        if (i == 1) {
            return new Thread(new WrappedRunnable(runnable, 0), "glide-active-resources");
        }
        if (i == 2) {
            return new PriorityThread(runnable, 1);
        }
        if (i == 3) {
            Thread thread = new Thread(runnable);
            // Priority 10 is Thread.MAX_PRIORITY, the highest the platform allows.
            thread.setPriority(10);
            thread.setName("CameraX-camerax_high_priority");
            return thread;
        }
        // Kind 4 gives a minimum-priority (1) thread and kind 5 a WorkerThread. Any other value
        // outside 0 to 5, negatives included, falls through to PriorityThread with argument 2.
        if (i != 4) {
            return i != 5 ? new PriorityThread(runnable, 2) : new WorkerThread(runnable);
        }
        Thread thread2 = new Thread(runnable, "puree");
        thread2.setPriority(1);
        return thread2;
    }
}
