package unnamed;

/**
 * The platform's LRU cache under the name its users give it (GiftResourceManager's bitmap cache
 * overrides sizeOf; get, put and evictAll are the cache's own).
 */
public class vs7<K, V> extends android.util.LruCache<K, V> {
    public vs7(int maxSize) {
        super(maxSize);
    }
}
