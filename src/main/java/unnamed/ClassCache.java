/*
 * Holds one static ConcurrentHashMap shared by all code that uses it; it rejects null keys and
 * values.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassCache {
   public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
