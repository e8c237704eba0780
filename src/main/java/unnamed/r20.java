package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin.collections' throwIndexOverflow under its shrunk name (an index past Int.MAX_VALUE in forEachIndexed). */
public final class r20 {
    private r20() {
    }

    public static void p0() {
        CollectionsKt.throwIndexOverflow();
    }
}
