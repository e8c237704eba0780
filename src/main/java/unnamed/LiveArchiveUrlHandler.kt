/*
 * Handles URL routing outcomes for the live archive list activity: routed intents are started,
 * denied routes show an error toast, and terminatable routes go to the routing manager with a
 * callback bound to the activity.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import tv.quasalia.android.livearchive.list.LiveArchiveListActivity
import tv.quasalia.util.QuasaliaUrlHandler
import tv.quasalia.util.UrlRoutingManager
import tv.quasalia.util.showErrorToast

class LiveArchiveUrlHandler(
    private val activity: LiveArchiveListActivity

) : QuasaliaUrlHandler() {

    override fun onIntent(intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.log("Could not handle %s", intent.data)
        }
    }

    override fun onDenied() {
        activity.showErrorToast(2131952217)
    }

    override fun onTerminatable(terminatable: UrlRoutingManager.Terminatable) {
        UrlRoutingManager.rotate(activity, terminatable, LiveArchiveRotateCallback(activity))
    }
}
