package unnamed

import android.app.Activity
import io.repro.android.Repro
import tv.quasalia.service.data.LoginHistoryManager

/**
 * The hub's counts of what the user does. A LOGIN action records a login in LoginHistoryManager
 * (the continuous-login count that ReviewNavigationDialog.shouldShow asks before it requests a
 * review). A started broadcast tracks the user's first entry into a broadcast's preparation screen
 * once, as this version's starts do it (BroadcastStartCoroutine, ApiResponseCallback kind 3).
 */
object ReviewRequestCounter {
    @JvmStatic
    fun onAction(activity: Activity, type: BonusType) {
        if (type == BonusType.LOGIN) {
            LoginHistoryManager.notifyLoggedIn(activity)
        }
    }

    @JvmStatic
    fun onBroadcastStarted(prefs: AppPreferences) {
        // Clearing the flag first means the entry event is tracked only once.
        if (prefs.getFirstTimeLiveBroadcastEntered()) {
            prefs.setFirstTimeLiveBroadcastEntered(false)
            Repro.track("\u914d\u4fe1\u6e96\u5099\u753b\u9762\u306b\u5165\u3063\u305f", emptyMap())
        }
    }
}
