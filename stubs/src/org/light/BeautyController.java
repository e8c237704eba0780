// Stand-in for the light engine's BeautyController (org.light, shipped inside the Tencent Effect
// AAR, which no registry serves). The renderer is native; this keeps the last setting asked for
// each basic-beauty feature so the app's effect logic runs.
package org.light;

import java.util.HashMap;
import java.util.Map;

public class BeautyController {

    /** One basic-beauty setting: the resource, whether it is on, and its strength. */
    public static final class Setting {
        public final String path;
        public final boolean enabled;
        public final String strength;

        Setting(String path, boolean enabled, String strength) {
            this.path = path;
            this.enabled = enabled;
            this.strength = strength;
        }
    }

    private final Map<Integer, Setting> settings = new HashMap<>();

    public synchronized void updateBasicBeauty(int feature, String path, boolean enabled, String strength) {
        settings.put(feature, new Setting(path, enabled, strength));
    }

    public synchronized Setting getBasicBeauty(int feature) {
        return settings.get(feature);
    }
}
