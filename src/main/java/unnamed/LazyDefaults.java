package unnamed;

public abstract class LazyDefaults {
    /**
     * Built with ThreadSafetyMode.NONE rather than a synchronized mode.
     */
    public static final vk6 lazyValue = l4d.A(ThreadSafetyMode.NONE, ExecutorProvider2.m);
}
