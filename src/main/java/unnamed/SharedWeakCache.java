/*
 * One process-wide, synchronized map whose keys are held weakly.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class SharedWeakCache {
    public static final Map cache = Collections.synchronizedMap(new WeakHashMap<>());
}
