/*
 * Holds one static lock object and one static HashMap, both created at class load.
 */
package unnamed;

import java.util.HashMap;

public abstract class CacheHolder2 {
    public static final Object LOCK = new Object();
    public static final HashMap cache = new HashMap();
}
