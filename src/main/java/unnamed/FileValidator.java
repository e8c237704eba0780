/*
 * A single boolean check of an object against a cache file and entry.
 */
package unnamed;

import java.io.File;

public interface FileValidator {
    boolean validate(Object file, File cacheFile, CacheEntry cacheEntry);
}
