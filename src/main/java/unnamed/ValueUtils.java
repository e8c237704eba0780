package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Static helpers the compiled Kotlin code calls by these names; each hands on to kotlin.jvm.internal.Intrinsics. */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** Intrinsics.areEqual: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.compare. */
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
