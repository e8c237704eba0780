package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Holds the objects that lists keep bound to their rows (BaseRecyclerView registers each while a
 * row holds it and unregisters it when the row lets go), one registry for the app.
 */
public final class ObjectRegistry {
    private static final ObjectRegistry instance = new ObjectRegistry();

    private final Set<Object> objects = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private ObjectRegistry() {
    }

    public static ObjectRegistry getInstance() {
        return instance;
    }

    public void register(Object object) {
        if (object != null) {
            objects.add(object);
        }
    }

    public void unregister(Object object) {
        objects.remove(object);
    }
}
