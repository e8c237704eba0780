/*
 * Function2 that re-runs the DelayedLaunch composable with the captured target and block on the
 * composer it is given, then returns Unit. Both switch branches do the same thing, so type does
 * not change behavior. changed must be a non-null Integer, but its value is not used: the call
 * always passes updateChangedFlags(1).
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelayedLaunchAction implements Function2 {
    public final int type;
    public final LaunchTarget owner;
    public final Function0 block;

    public DelayedLaunchAction(LaunchTarget owner, Function0 block, int flags, int type) {
        this.type = type;
        this.owner = owner;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        Function0 onStart = this.block;
        LaunchTarget target = this.owner;
        Composer currentComposer = (Composer) composer;
        switch (i) {
            case 0:
                ((Integer) changed).getClass();
                DelayedLaunchKt.DelayedLaunch(target, onStart, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                ((Integer) changed).getClass();
                DelayedLaunchKt.DelayedLaunch(target, onStart, currentComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
