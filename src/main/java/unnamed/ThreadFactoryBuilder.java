package unnamed;

/**
 * Settings for a NamedThreadFactory3 (NativeByteBuffer's collector thread): thread priority,
 * daemon flag and name. The factory copies them when it is made, so the builder may be cleared
 * afterwards.
 */
public final class ThreadFactoryBuilder {
    public final int priority;
    public final boolean daemon;
    public String name;
    public Object attributes;

    public ThreadFactoryBuilder(int priority, boolean daemon) {
        this.priority = priority;
        this.daemon = daemon;
    }
}
