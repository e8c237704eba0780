/*
 * Holds one public concurrent map that callers share as a cache.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
