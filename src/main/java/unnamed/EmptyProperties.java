package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/** An event without properties: Kotlin's empty map, as analytics calls pass it. */
public final class EmptyProperties {
    public static final Map<String, Object> INSTANCE = MapsKt.emptyMap();

    private EmptyProperties() {
    }
}
