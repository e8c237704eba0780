/*
 * Holds a single instance, created eagerly in the static initializer and exposed as INSTANCE.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SharedRegistry {

    public static final SharedRegistry INSTANCE;

    static {
        SharedRegistry registry = new SharedRegistry();
        new LinkedHashMap<>();
        INSTANCE = registry;
    }
}
