/*
 * A zero-argument callback that stores an index in an int state. It then launches a coroutine in
 * the given scope, built from the pager state and that index, and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredLaunchAction implements Function0 {
    public final int index;
    public final CoroutineScope scope;
    public final MutableIntState state;
    public final PagerState repository;

    public DeferredLaunchAction(int index, CoroutineScope scope, MutableIntState state, PagerState repository) {
        this.index = index;
        this.scope = scope;
        this.state = state;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // The state is set synchronously, before the launch, so readers see the new index before
        // the launched block runs.
        this.state.setIntValue(this.index);
        IndexedLaunchBlock action = new IndexedLaunchBlock(this.repository, this.index, null, 2);
        ViewUtils2.startCoroutineWithDefaults(this.scope, null, null, action, 3);
        return Unit.INSTANCE;
    }
}
