package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import tv.quasalia.service.data.LiveEvent

/**
 * What the event result screen's summary page reports to its host: the summary view to log, the
 * event it shows, a failed load, and a loaded link to open ([intent], for [activityClass] from [from]).
 */
interface EventSummaryCallback {
    fun sendSummaryLog()
    fun setEvent(liveEvent: LiveEvent)
    fun onFailure(e: Exception)
    fun onSuccess(from: FragmentActivity?, activityClass: Class<*>?, intent: Intent)
}
