package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The login bonus day pager's restart lambda (ComposeLambdaDispatcher2 kind 15, which stays out):
 * recomposes LoginBonusDayKt.DayPager with the same pages and callbacks.
 */
public final class DayPagerRestart implements Function2 {
    public final LoginBonusPages dayPagerState;
    public final Function0 onDismiss;
    public final Function0 onConfirm;

    public DayPagerRestart(LoginBonusPages dayPagerState, Function0 onDismiss, Function0 onConfirm) {
        this.dayPagerState = dayPagerState;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        LoginBonusDayKt.DayPager(dayPagerState, onDismiss, onConfirm, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
