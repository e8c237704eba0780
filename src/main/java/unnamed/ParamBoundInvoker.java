/*
 * Holds three longs, an int and a Modifier, and passes them back into BroadcastDispatcher.render
 * each time Compose invokes it. Each invoke casts the first argument to Composer and returns Unit.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamBoundInvoker implements Function2 {
    public final long $recentMaxWidth;
    public final long $recentCreationTime;
    public final long $myStartOut;
    public final int $start;
    public final Modifier $this_apply;

    public ParamBoundInvoker(long recentMaxWidth, long recentCreationTime, long myStartOut, int start, Modifier param, int flags) {
        super();
        this.$recentMaxWidth = recentMaxWidth;
        this.$recentCreationTime = recentCreationTime;
        this.$myStartOut = myStartOut;
        this.$start = start;
        this.$this_apply = param;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        // The changed flags passed to render are recomputed from a fixed constant on every call,
        // not taken from the caller's second argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(24577);
        BroadcastDispatcher.render(this.$recentMaxWidth, this.$recentCreationTime, this.$myStartOut, this.$start, this.$this_apply, comp, updatedFlags);
        return Unit.INSTANCE;
    }
}
