/*
 * Adds one to the stored login day count for every emitted event.
 */
package tv.quasalia.android

import core.LoginBonusPreferences
import kotlinx.coroutines.flow.FlowCollector

internal class LoginDayIncrementCollector(val activity: EntranceActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        LoginBonusPreferences[activity].loginDays++
    }
}
