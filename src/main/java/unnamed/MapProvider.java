/*
 * Supplies a Map. DEFAULT_MAP is one shared MapWrapper around MapDefaults.DEFAULT, built when the
 * interface is initialized.
 */
package unnamed;

import java.util.Map;

public interface MapProvider {
    MapWrapper DEFAULT_MAP = createDefaultMap();

    static MapWrapper createDefaultMap() {
        Map map = MapDefaults.DEFAULT;
        return new MapWrapper(map);
    }

    Map getMap();
}
