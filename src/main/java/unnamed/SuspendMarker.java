package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Holds the suspension marker (kotlin.coroutines.intrinsics.CoroutineSingletons) under the name this
 * code reads it by. Typed Object: the enum is internal to Kotlin code.
 */
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private SuspendMarker() {
    }
}
