package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch with its $default mask (ViewUtils2.launch), under this name. */
public final class CoroutineLaunch {
    private CoroutineLaunch() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return ViewUtils2.launch(scope, context, start, block, mask);
    }
}
