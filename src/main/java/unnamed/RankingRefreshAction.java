/*
 * Zero-argument callback that asks an EventUserRankingFragment's view model to reload its ranking.
 * It uses the query held in the current LoadingData of a Compose MutableState and returns Unit.
 */
package unnamed;

import tv.quasalia.android.event.EventUserRankingFactory;
import tv.quasalia.android.event.EventUserRankingFragment;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RankingRefreshAction implements Function0 {
    public final int kind;
    public final EventUserRankingFragment fragment;
    public final MutableState owner;

    public RankingRefreshAction(EventUserRankingFragment eventUserRankingFragment, MutableState mutableState, int kind) {
        this.kind = kind;
        this.fragment = eventUserRankingFragment;
        this.owner = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.owner;
        EventUserRankingFragment this_EventUserRanking = this.fragment;
        // Both branches make the same call, so every kind value, not just 0, triggers the same
        // reload.
        switch (kind) {
            case 0:
                EventUserRankingFactory eventUserRankingFactory = EventUserRankingFragment.Companion;
                // The state is read on each invocation, so the reload uses the query the
                // LoadingData holds at that moment rather than at construction.
                this_EventUserRanking.getViewModel().loadRanking(((LoadingData) mutableState.getValue()).query, true);
                return unit;
            default:
                EventUserRankingFactory eventUserRankingFactory2 = EventUserRankingFragment.Companion;
                this_EventUserRanking.getViewModel().loadRanking(((LoadingData) mutableState.getValue()).query, true);
                return unit;
        }
    }
}
