/*
 * Builds one shared ResourceCache when the class loads, wired to ExecutorProvider2.INSTANCE.
 */
package unnamed;

public abstract class DefaultDispatchers {
    public static final ResourceCache DEFAULT;

    static {
        ExecutorProvider2 suspendFunction = ExecutorProvider2.INSTANCE;
        DEFAULT = new ResourceCache(suspendFunction);
    }
}
