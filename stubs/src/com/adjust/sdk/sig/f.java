// Stand-in for `com.adjust.sdk.sig.f`, a class of the adjust-android-signature library (not
// served) under its shrunk name. The shrinker put its outlined throw helpers there, and many
// callers call them (most follow the call with `throw null`): a(message) throws
// IllegalStateException and c(message) IllegalArgumentException. The generic result lets Kotlin
// callers use a call as a value (`x ?: f.a("...")`).
package com.adjust.sdk.sig;

public final class f {
    private f() {
    }

    public static <T> T a(String message) {
        throw new IllegalStateException(message);
    }

    public static <T> T c(String message) {
        throw new IllegalArgumentException(message);
    }
}
