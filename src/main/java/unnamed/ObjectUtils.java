package unnamed;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/** Static helpers the compiled Kotlin code calls by these names; each hands on to kotlin.jvm.internal.Intrinsics. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Intrinsics.areEqual: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** kotlin.comparisons.ComparisonsKt.compareValues: nulls first. */
    public static int compare(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
