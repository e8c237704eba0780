package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes threads named after a ThreadFactoryBuilder's name, with its priority and daemon flag. */
public final class NamedThreadFactory3 implements ThreadFactory {
    private final String name;
    private final int priority;
    private final boolean daemon;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory3(ThreadFactoryBuilder builder) {
        this.name = builder.name;
        this.priority = builder.priority;
        this.daemon = builder.daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        int n = count.incrementAndGet();
        String threadName = name == null ? "pool-thread-" + n : n == 1 ? name : name + "-" + n;
        Thread thread = new Thread(runnable, threadName);
        thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority)));
        thread.setDaemon(daemon);
        return thread;
    }
}
