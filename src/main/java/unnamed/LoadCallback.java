/*
 * Callback contract that reports either an error or a loaded result for a cache key, with a second
 * key passed on success.
 */
package unnamed;

public interface LoadCallback {
    void onError(CacheKey key, Exception exception, Callback2 callback, int i);

    void onResult(CacheKey key, Object data, Callback2 callback, int i, CacheKey key2);
}
