package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Static helpers the compiled Kotlin code calls by these names; each hands on to the Kotlin runtime (kotlin.ResultKt, kotlinx.coroutines builders). */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** launch(context, start, block) where bit 1 of mask leaves context and bit 2 start at their defaults. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return ViewUtils2.launch(scope, context, start, block, mask);
    }
}
