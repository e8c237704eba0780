/*
 * Holds one static ResourceCache built on ExecutorProvider2.INSTANCE and shared by every user.
 */
package unnamed;

public abstract class SharedDispatcherHolder {

    public static final ResourceCache SHARED_DISPATCHER = new ResourceCache(ExecutorProvider2.INSTANCE);
}
