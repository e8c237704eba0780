/*
 * Maps cache keys to files and saves data under a key.
 */
package unnamed;

import java.io.File;

public interface FileStorage {
   File fileFor(CacheKey key);

   void save(CacheKey key, CompositeHelper data);
}
