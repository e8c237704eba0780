/*
 * Base multimap backed by a map that must be empty when given, with a lazily built and cached
 * asMap view.
 */
package unnamed;

import java.util.Map;

public abstract class MapBackedMultimap extends MultimapBase {
    private static final long serialVersionUID = 6588350623831699109L;

    public MapBackedMultimap(Map map) {
        PreconditionChecks.checkArgument(map.isEmpty());
        this.backingMap = map;
    }

    @Override
    public final Map asMap() {
        // The view is created once by createAsMap and reused on later calls.
        Map map = this.asMapCache;
        if (map != null) {
            return map;
        }
        Map map2 = createAsMap();
        this.asMapCache = map2;
        return map2;
    }
}
