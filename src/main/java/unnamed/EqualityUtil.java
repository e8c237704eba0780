package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Static helpers the compiled Kotlin code calls by these names; each hands on to kotlin.jvm.internal.Intrinsics. */
public final class EqualityUtil {
    private EqualityUtil() {
    }

    /** Intrinsics.areEqual: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
