package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Holds the suspension marker (kotlin.coroutines.intrinsics.CoroutineSingletons) under the name this code reads it by. */
public final class SuspendMarker {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private SuspendMarker() {
    }
}
