package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions (kotlin.collections) under the name the shrunk code uses. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** addAll(elements) onto the collection, in the shrunk code's (elements, collection) order. */
    public static boolean addAll(Iterable elements, java.util.Collection collection) {
        return CollectionsKt.addAll(collection, elements);
    }
}
