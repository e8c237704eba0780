/*
 * Reacts to each scheduled login bonus point value. It logs the value and finds the scheduled day
 * that carries it. While the activity is in the foreground, it opens the preselected live with the
 * points and day as extras, then sets the stored login day count to 3.
 */
package tv.quasalia.android

import unnamed.LogSender as Analytics
import tv.quasalia.service.data.ScheduledLoginBonus as ScheduledLoginSchedule
import com.google.firebase.crashlytics.FirebaseCrashlytics
import core.LoginBonusPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import tv.quasalia.service.log.GetLoginBonusLog
import tv.quasalia.viewmodel.AdStateHolder
import unnamed.BaseLiveActivity as LiveActivity

internal class LoginBonusDayCollector(val activity: EntranceActivity, val scope: CoroutineScope) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Analytics.log(GetLoginBonusLog(value))
        // The cast throws if the schedule value is null or of another type.
        val scheduleData = EntranceActivity.getMainViewModelOf(activity).scheduleData.value as ScheduledLoginSchedule
        // The first day key, in map order, whose value equals the points is used. With no match
        // the collector returns after logging and leaves loginDays unchanged.
        val scheduledDay = scheduleData.days().filter { it.value == value }.keys.firstOrNull() ?: return
        if (!activity.isInBackground()) {
            val stateHolder = AdStateHolder[activity]
            // Without a preselected live, a non-fatal exception is recorded and the method returns
            // before loginDays is written.
            val preselectedLive = stateHolder.preSelectedLive ?: run {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Login bonus: preSelectedLive is null"))
                return
            }
            stateHolder.selectedKind.postValue(preselectedLive.kind)
            activity.startActivity(
                LiveActivity
                    .newIntent(activity, preselectedLive.live.user, preselectedLive.kind)
                    .putExtra("scheduledLoginBonusPoints", value)
                    .putExtra("scheduledLoginDay", scheduledDay)
            )
        }
        LoginBonusPreferences[activity].loginDays = 3
    }
}
