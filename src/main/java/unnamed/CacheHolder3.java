/*
 * Holds one shared ResourceCache, built from ServiceFactory2(26), for common reuse.
 */
package unnamed;

public abstract class CacheHolder3 {
    public static final ResourceCache DEFAULT_CACHE = new ResourceCache(new ServiceFactory2(26));
}
