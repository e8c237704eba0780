package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The shrinker's merged holder of Kotlin's null-safe equality (Intrinsics.areEqual). */
public final class SharedHelpers {

    private SharedHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
