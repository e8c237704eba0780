/*
 * Memoizes a LookupResult for each type and options pair. The cache comes from the config's
 * storage, and its compute function is an IndexedFunction bound to this instance.
 */
package unnamed;

import java.util.Set;

public final class RequestCache {
    public final Config2 config;
    public final BindGridRunnable cache;

    public RequestCache(Config2 config) {
        this.config = config;
        this.cache = config.storage.createCache(new IndexedFunction(this, 18));
    }

    public final LookupResult getOrCompute(ClassIdOwner type, Options options) {
        // The lookup goes through the cache, which computes the result only for keys it does not
        // yet hold.
        CacheKey2 key = new CacheKey2(type, options);
        return (LookupResult) this.cache.invoke(key);
    }

    public static final Set DEFAULT_SCOPES = CoroutineUtils.setOf(ClassIdOwner.of(TypeConstants.DEFAULT.value()));
}
