/*
 * Bitmap memory cache contract keyed by Coil cache keys, offering lookup, insertion with an extras
 * map, and trimming.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface ImageMemoryCache {
    MemoryCache.Value get(MemoryCache.Key memoryCache$Key);
    void put(MemoryCache.Key cacheKey, Bitmap bitmap, Map map);
    void trimMemory(int i);
}
