package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.RepeatOnLifecycleKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * androidx.lifecycle's repeatOnLifecycle under the name ViewModelCollectSuspendLambda calls it by,
 * with the caller's continuation passed as compiled code passes it.
 */
public final class Helpers {
    private Helpers() {
    }

    public static Object repeatOnLifecycle(LifecycleOwner owner, Lifecycle.State state, Object block, Continuation continuation) {
        // The block is a suspend lambda (a Function2 of the scope and the continuation).
        return RepeatOnLifecycleKt.repeatOnLifecycle(owner, state, (Function2) block, continuation);
    }
}
