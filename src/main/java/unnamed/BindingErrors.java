package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Static helpers the compiled Kotlin code calls by these names; each hands on to kotlin.jvm.internal.Intrinsics. */
public final class BindingErrors {
    private BindingErrors() {
    }

    /** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property read before it was set. */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.areEqual: null-safe equals. */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A view binding's missing required view. */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
