package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin.collections' collectionSizeOrDefault under its shrunk name (the initial size of a mapped list). */
public final class wt1 {
    private wt1() {
    }

    public static int v0(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
