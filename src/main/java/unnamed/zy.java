package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

/** The name the compiled Kotlin code gives kotlinx.coroutines' timeout helpers. */
public final class zy {
    private zy() {
    }

    /**
     * kotlinx.coroutines.withTimeout(timeMillis, block) as compiled: the block (a suspend
     * CoroutineScope block) and the caller's continuation last; a late block throws
     * TimeoutCancellationException.
     */
    public static Object j0(long timeMillis, Object block, Continuation continuation) {
        return TimeoutKt.withTimeout(timeMillis, (Function2) block, continuation);
    }
}
