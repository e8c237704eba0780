package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.sync.Mutex

/*
 * The broadcast event bonus dialog's store that EventBonusResetLambda works on (in no file of the
 * tree): the dialog's shown state in the app's preferences file, behind one lock so that a reset
 * (kind 0) and a read (kind 1) never interleave.
 */

class EventBonusRepository(@JvmField val dataSource: EventBonusDataSource) {
    @JvmField val mutex = Mutex()
}

/** Reads the dialog's shown state from the preferences [prefsHolder] keeps. */
class EventBonusDataSource(@JvmField val prefsHolder: AppPreferences) {
    fun read(): EventBonusShownState {
        val prefs = prefsHolder.sharedPreferences
        return EventBonusShownState(
            prefs.getString("last_event_bonus_dialog_date", "") ?: "",
            prefs.getInt("eventBonusDialogCount", 0),
            prefs.getString("today_broadcast_event_bonus_shown_timestamps", null),
        )
    }
}

/** The dialog's shown state: the hour it was last checked ("yyyy:MM:dd:HH"), the count that day, and today's shown times. */
data class EventBonusShownState(val lastDialogDate: String, val dialogCount: Int, val todayShownTimestamps: String?)

/** The preferences file AppPreferences binds its holders to. */
val AppPreferences.sharedPreferences: SharedPreferences get() = prefs
