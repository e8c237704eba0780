package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

/**
 * Bitmap memory cache keyed by Coil memory-cache keys. put also takes a map.
 */
public interface ImageMemoryCache {
    CacheResult get(MemoryCache$Key memoryCache$Key);
    void put(MemoryCache$Key cacheKey, Bitmap bitmap, Map map);
    void trimMemory(int i);
}
