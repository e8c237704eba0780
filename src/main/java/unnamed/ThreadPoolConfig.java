/*
 * Holds a shared instance with a task queue, and pool sizes derived from the processor count.
 */
package unnamed;

public final class ThreadPoolConfig {
    public static final int CORE_POOL_SIZE;
    public static final ThreadPoolConfig INSTANCE;
    public static final int MAX_POOL_SIZE;
    public final TaskQueue queue;

    static {
        ThreadPoolConfig threadPoolConfig;
        INSTANCE = threadPoolConfig = new ThreadPoolConfig();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Example: 4 processors give a core size of 5 and a maximum of 9.
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
    }

    public ThreadPoolConfig() {
        this.queue = new TaskQueue(2);
    }
}
