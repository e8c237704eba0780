/*
 * Routes links whose host is "broadcast" to the entrance screen. It matches on the host alone,
 * ignoring any path, and hands the built intent back through the callback instead of starting it
 * here.
 */
package tv.quasalia.util

import androidx.fragment.app.FragmentActivity
import tv.quasalia.android.EntranceActivity

internal class EntranceRoute :
        UrlRoutingManager.Terminatable {

    override val activityClass = EntranceActivity::class.java

    override var scheme: UrlRoutingManager.Scheme? = null

    /**
     * Only Root is listed here, whereas the other routes in this package list both Root and Home.
     */
    override var hops: List<UrlRoutingManager.Hoppable> = listOf(UrlRoutingManager.Root)

    override var hosts: List<String> = listOf(INTERNAL_HOST)

    override fun isRoutable(scheme: UrlRoutingManager.Scheme) = hosts.contains(scheme.host)

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: UrlRoutingManager.Scheme, callback: UrlRoutingManager.Hoppable.Callback) {
        callback.onSuccess(EntranceActivity.createEntranceIntent(from, "", flags = 0))
    }

    private companion object {
        private const val INTERNAL_HOST = "broadcast"
    }
}
