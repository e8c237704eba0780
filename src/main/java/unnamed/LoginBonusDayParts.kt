package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import tv.quasalia.service.data.ScheduledLoginBonus

// The login bonus day composables' restarts and the last day's card content (LoginBonusDayKt, knot); left out with the knot.

/** DayBadge's restart. */
class DayBadgeUpdate(private val day: ScheduledLoginBonus.ScheduledLoginDays, private val count: Int, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = LoginBonusDayKt.DayBadge(day, count, composer, changed or 1)
}

/** DayCard's restart. */
class LoginBonusDayKt2(private val day: ScheduledLoginBonus.ScheduledLoginDays, private val count: Int, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = LoginBonusDayKt.DayCard(day, count, composer, changed or 1)
}

/** DayTitle's restart. */
class DayTitleUpdate(
    private val day: ScheduledLoginBonus.ScheduledLoginDays,
    private val selected: Boolean,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = LoginBonusDayKt.DayTitle(day, selected, modifier, composer, changed or 1)
}

/** The last day's card content (kind 1): its icon and its count, as the other days' cards draw them. */
class DayCardContent(private val day: ScheduledLoginBonus.ScheduledLoginDays, private val count: Int, private val kind: Int) :
    Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        ScheduledLoginDayIcon(day, false, count).invoke(scope, composer, changed)
    }
}
