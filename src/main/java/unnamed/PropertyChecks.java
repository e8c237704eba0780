package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's lateinit check under its shrunk name (TaskResultCallback): reading a lateinit property
 * before it is set throws kotlin.UninitializedPropertyAccessException naming the property.
 */
public final class PropertyChecks {
    private PropertyChecks() {
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
