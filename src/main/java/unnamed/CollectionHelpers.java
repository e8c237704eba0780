package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions (kotlin.collections) under the name the shrunk code uses. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }
}
