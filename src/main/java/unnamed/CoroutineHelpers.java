package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/** Static helpers the compiled Kotlin code calls by these names; each hands on to the Kotlin runtime (kotlin.ResultKt, kotlinx.coroutines builders). */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a resumed suspend step carries. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** launch(context, start, block) where bit 1 of mask leaves context and bit 2 start at their defaults. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return ViewUtils2.launch(scope, context, start, block, mask);
    }

    /** async(context, block) where bit 1 of mask leaves context at its default. */
    public static Deferred async(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.async(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** kotlinx.coroutines.withContext as compiled: the caller's continuation is the last argument. */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
