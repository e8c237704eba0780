/*
 * Adapts a StateResolver to a no-argument function: kind 0 returns the current value of its
 * MutableState field, and any other kind calls resolve. The kind is fixed at construction, so one
 * instance always takes the same path.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class LazyInvoker implements Function0 {

    public final int kind;
    public final StateResolver holder;

    public LazyInvoker(StateResolver store, int i) {
        this.kind = i;
        this.holder = store;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        StateResolver stateResolver = this.holder;
        switch (i) {
            case 0:
                return ((MutableState) stateResolver.state).getValue();
            default:
                return stateResolver.resolve();
        }
    }
}
