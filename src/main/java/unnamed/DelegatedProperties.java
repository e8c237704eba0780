package unnamed;

import kotlin.reflect.KProperty;

/** The live player's delegated properties under the name LiveActivityTask reads them by (index 3: started). */
public final class DelegatedProperties {
    public static final KProperty[] PROPERTIES = LivePlayerController.PROPERTIES;

    private DelegatedProperties() {
    }
}
