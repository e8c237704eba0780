package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The shared empty list under its shrunk name (Kotlin's emptyList()). */
public final class wn3 {
    public static final List a = CollectionsKt.emptyList();

    private wn3() {
    }
}
