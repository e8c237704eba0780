package tv.quasalia.android

import androidx.lifecycle.Lifecycle
import tv.quasalia.service.data.ScheduledLoginBonus

// The names the hub's LoginBonusDayCollector uses that the tree does not hold under them.

/** Each day of the week's schedule with the points its bonus gives (the schedule lists them in day order). */
fun ScheduledLoginBonus.days(): Map<ScheduledLoginBonus.ScheduledLoginDays, Int> =
    ScheduledLoginBonus.ScheduledLoginDays.values().zip(schedule).toMap()

/** Whether the hub is not in the foreground (below STARTED), so that no screen should open over it. */
fun EntranceActivity.isInBackground(): Boolean = !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
