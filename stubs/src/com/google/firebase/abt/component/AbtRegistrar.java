// Stand-in for Firebase A/B Testing's component registrar (not served). The app's component
// container asks it (under its shrunk name `a`) for the A/B-testing component; with no backend
// there are no experiments, so the component holds none.
package com.google.firebase.abt.component;

import java.util.Collections;
import java.util.Map;

public final class AbtRegistrar {
    /** The A/B-testing component: the running experiments of each origin, none here. */
    public static final class AbtComponent {
        public Map<String, Object> get(String origin) {
            return Collections.emptyMap();
        }
    }

    private static final AbtComponent component = new AbtComponent();

    private AbtRegistrar() {
    }

    public static Object a(Object container) {
        return component;
    }
}
