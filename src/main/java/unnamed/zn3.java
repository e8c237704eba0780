package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Holds Kotlin's empty map under the shrunk name the files read it by (zn3.a). */
public final class zn3 {
    public static final Map<String, Object> a = MapsKt.emptyMap();

    private zn3() {
    }
}
