package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Static helpers the compiled Kotlin code calls by these names; each hands on to kotlin.jvm.internal.Intrinsics. */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    /** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.areEqual: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
