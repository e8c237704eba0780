package unnamed;

import android.view.View;

import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.Lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/**
 * Common supertype of the function-object contracts (ArityFunction, ExtendedContract,
 * RowContentLambda ...; no members of its own). The shrinker also merged three static helpers
 * into it: launch with a {@code $default} mask (see ViewUtils2), lifecycle's flowWithLifecycle and
 * ViewBindings' findChildViewById.
 */
public interface BaseContract {

    static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return ViewUtils2.launch(scope, context, start, block, mask);
    }

    static <T> Flow<T> flowWithLifecycle(Flow<? extends T> flow, Lifecycle lifecycle, Lifecycle.State minActiveState) {
        return FlowExtKt.flowWithLifecycle(flow, lifecycle, minActiveState);
    }

    static View findChildViewById(int id, View root) {
        return ViewUtils2.findChildViewById(id, root);
    }
}
