package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's iterable helpers (kotlin.collections) under the name the shrunk code uses. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** The iterable's size when it is a collection, else defaultSize (a list's initial capacity). */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** The same under the name GiftCommentQueue2 and CommentListUpdater use. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
