/*
 * Callback that applies a chosen set of tiered ranking switches. It first stores them in the
 * Compose state, then notifies the listener, then starts a coroutine in the given scope that runs
 * a suspend block with the repository, the switches and the UI state tracker.
 */
package unnamed;

import tv.quasalia.service.data.TieredRankingSwitches;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class TieredRankingSwitchLoader
implements Function0 {
    public final TieredRankingSwitches switches;
    public final Function1 onSwitchesLoaded;
    public final CoroutineScope scope;
    public final MutableState switchesState;
    public final ProductRepository repository;
    public final TieredRankingSwitchesUiState tracker;

    public TieredRankingSwitchLoader(TieredRankingSwitches tieredRankingSwitches, Function1 function1, CoroutineScope coroutineScope, MutableState mutableState, ProductRepository productRepository, TieredRankingSwitchesUiState tieredRankingSwitchesUiState) {
        this.switches = tieredRankingSwitches;
        this.onSwitchesLoaded = function1;
        this.scope = coroutineScope;
        this.switchesState = mutableState;
        this.repository = productRepository;
        this.tracker = tieredRankingSwitchesUiState;
    }

    @Override
    public final Object invoke() {
        TieredRankingSwitches switches = this.switches;
        // The state is set before the callback runs, so a callback that reads the state sees the
        // new switches.
        this.switchesState.setValue(switches);
        this.onSwitchesLoaded.invoke(switches);
        SuspendBlock block = new SuspendBlock(this.repository, switches, this.tracker, null, 13);
        ViewUtils2.startCoroutineWithDefaults(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
