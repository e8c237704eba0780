package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import tv.quasalia.util.UrlRoutingManager

/**
 * A notification's link reaching the hub: ForegroundFCMService and MirroringBroadcastService
 * start the app with action "PUSH" and the link in the "url" extra, and SplashActivity hands the
 * extras on to EntranceActivity, which routes it here (and then clears the extra).
 */
object DeepLinkRouter {

    /** Whether the intent carries a link that UrlRoutingManager has a route for. */
    fun canHandle(intent: Intent?): Boolean =
        UrlRoutingManager.findTerminatable(intent?.getStringExtra("url")) != null

    /**
     * Opens the link's screen through its route from the hub (traceRoute, as the hub routes a
     * link), logging a live or event entry by the intent's action.
     */
    fun handle(activity: FragmentActivity, intent: Intent) {
        val terminatable = UrlRoutingManager.findTerminatable(intent.getStringExtra("url")) ?: return
        UrlRoutingManager.setDeepLinkState(intent.action, terminatable)
        UrlRoutingManager.rotate(activity, terminatable, object : UrlRoutingManager.Listener {
            override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) {
                from.startActivity(intent)
            }

            override fun onFailure(e: Exception?) {
            }
        }, true)
    }
}
