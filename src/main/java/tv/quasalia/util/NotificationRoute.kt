/*
 * Routes links with host notifications to the notification screen, ignoring any path. It gives the
 * callback a plain explicit intent. When that callback is a RoutingCallback, the link URI, the
 * view action and a timestamp are added before the intent is passed to the listener.
 */
package tv.quasalia.util

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import tv.quasalia.android.NotificationActivity

internal class NotificationRoute :
        UrlRoutingManager.Terminatable {

    override val activityClass = NotificationActivity::class.java

    override var scheme: UrlRoutingManager.Scheme? = null

    override var hops: List<UrlRoutingManager.Hoppable> = listOf(UrlRoutingManager.Root, UrlRoutingManager.Home)

    override var hosts: List<String> = listOf(INTERNAL_HOST)

    override fun isRoutable(scheme: UrlRoutingManager.Scheme) = hosts.contains(scheme.host)

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: UrlRoutingManager.Scheme, callback: UrlRoutingManager.Hoppable.Callback) {
        callback.onSuccess(Intent(from, NotificationActivity::class.java))
    }

    private companion object {
        private const val INTERNAL_HOST = "notifications"
    }
}
