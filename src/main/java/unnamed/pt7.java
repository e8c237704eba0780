package unnamed;

import android.view.View;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Static helpers the compiled Kotlin code calls by these names; each hands on to the library that does the work. */
public final class pt7 {
    private pt7() {
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the failure a resumed suspend step carries. */
    public static void h0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** launch(context, start, block) where bit 1 of mask leaves context and bit 2 start at their defaults. */
    public static Job P(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return ViewUtils2.launch(scope, context, start, block, mask);
    }

    /** kotlinx.coroutines.withContext as compiled: the caller's continuation is the last argument. */
    public static Object l0(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** The view with the given id in root's subtree (a view binding's look-up), or null. */
    public static View C(int id, View root) {
        return ViewUtils2.findChildViewById(id, root);
    }
}
