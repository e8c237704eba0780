package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import tv.quasalia.service.data.ScheduledLoginBonus;

/**
 * A login bonus day card's restart lambda (DispatchLambda4 kind 28, which stays out): recomposes
 * LoginBonusDayKt.DayRange with the same days and count.
 */
public final class DayRangeRestart implements Function2 {
    public final ScheduledLoginBonus.ScheduledLoginDays day;
    public final ScheduledLoginBonus.ScheduledLoginDays selectedDay;
    public final int count;

    public DayRangeRestart(ScheduledLoginBonus.ScheduledLoginDays day, ScheduledLoginBonus.ScheduledLoginDays selectedDay, int count) {
        this.day = day;
        this.selectedDay = selectedDay;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        LoginBonusDayKt.DayRange(day, selectedDay, count, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
