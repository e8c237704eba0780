package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Static helpers the compiled Kotlin code calls by these names; each hands on to the Kotlin runtime (kotlin.ResultKt, kotlinx.coroutines builders). */
public final class CoroutineKit {
    private CoroutineKit() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a resumed suspend step carries. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** kotlinx.coroutines.withContext as compiled: the caller's continuation is the last argument. */
    public static Object runOn(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
