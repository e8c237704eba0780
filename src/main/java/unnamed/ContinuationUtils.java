package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Static helpers the compiled Kotlin code calls by these names; each hands on to kotlin.coroutines.intrinsics. */
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    /** IntrinsicsKt.intercepted: the continuation wrapped by its context's dispatcher, if any. */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
