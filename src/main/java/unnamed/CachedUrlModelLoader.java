/*
 * Resolves a URL model into a load result paired with a fetcher. When a cache is present it first
 * canonicalizes the model, so that equal URLs reuse one stored instance. The fetch timeout is read
 * from the load options.
 */
package unnamed;

import java.util.ArrayDeque;

public final class CachedUrlModelLoader implements ValueResolver {
    /**
     * Option key with a default of 2500; resolve reads it and hands it to each UrlFetcher.
     */
    public static final LoadOption TIMEOUT = LoadOption.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final VariantHolder cache;

    public CachedUrlModelLoader(VariantHolder cache) {
        this.cache = cache;
    }

    @Override
    public final LoadResult resolve(Object modelValue, int width, int height, LoadOptions options) {
        UrlModel url = (UrlModel) modelValue;
        VariantHolder variantHolder = this.cache;
        // With no cache, the given model is used unchanged.
        if (variantHolder != null) {
            UrlModelCache modelCache = (UrlModelCache) variantHolder.target;
            Object key = CacheKey.of(url);
            Object obj = modelCache.get(key);
            // The lookup key goes back to the static pool once the lookup is done, inside a lock
            // because every caller shares that pool.
            ArrayDeque arrayDeque = CacheKey.pool;
            synchronized (arrayDeque) {
                arrayDeque.offer(key);
            }
            UrlModel cachedModelLoader = (UrlModel) obj;
            // A hit swaps in the cached instance. A miss stores this model under a fresh key, so
            // later equal URLs resolve to it.
            if (cachedModelLoader != null) {
                url = cachedModelLoader;
            } else {
                UrlModelCache modelCache2 = (UrlModelCache) this.cache.target;
                Object key2 = CacheKey.of(url);
                modelCache2.put(key2, url);
            }
        }
        // Unboxed to int, so the option must hold a non-null Integer.
        int timeout = ((Integer) options.get(TIMEOUT)).intValue();
        return new LoadResult(url, new UrlFetcher(url, timeout));
    }

    @Override
    public final boolean canHandle(Object obj) {
        // Every model is accepted; an argument that is not a UrlModel throws ClassCastException at
        // the cast.
        UrlModel url = (UrlModel) obj;
        return true;
    }
}
