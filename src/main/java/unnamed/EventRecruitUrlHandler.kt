/*
 * Connects URL routing callbacks to an EventRecruitActivity. Terminatable routes go back to
 * UrlRoutingManager.rotate with a new EventRecruitRoutingListener for the activity. Close requests
 * finish the activity, resolved intents are started from it, and denials show a permission error
 * toast.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import tv.quasalia.android.EventRecruitActivity
import tv.quasalia.util.QuasaliaUrlHandler
import tv.quasalia.util.UrlRoutingManager
import tv.quasalia.util.showErrorToast

internal class EventRecruitUrlHandler(
    private val activity: EventRecruitActivity
) : QuasaliaUrlHandler() {

    override fun onTerminatable(terminatable: UrlRoutingManager.Terminatable) {
        UrlRoutingManager.rotate(
            activity,
            terminatable,
            EventRecruitRoutingListener(activity)
        )
    }

    override fun onCloseRequest() {
        activity.finish()
    }

    override fun onIntent(intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // An intent that no installed app can handle is only logged, so the activity keeps
            // running.
            Logger.logFormatted("Could not handle %s", intent.data)
        }
    }

    override fun onDenied() {
        activity.showErrorToast(R.string.error_permission_denied)
    }
}
