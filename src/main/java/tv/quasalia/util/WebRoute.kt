/*
 * Routes links with host p to the in-app web screen. It gives that screen the whole link as a
 * string rather than picking out path parts.
 */
package tv.quasalia.util

import androidx.fragment.app.FragmentActivity
import tv.quasalia.android.WebActivity

internal class WebRoute : UrlRoutingManager.Terminatable {

    override val activityClass = WebActivity::class.java

    override var scheme: UrlRoutingManager.Scheme? = null

    override var hops: List<UrlRoutingManager.Hoppable> = listOf(UrlRoutingManager.Root, UrlRoutingManager.Home)

    override var hosts: List<String> = listOf(INTERNAL_HOST)

    override fun isRoutable(scheme: UrlRoutingManager.Scheme) = hosts.contains(scheme.host)

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: UrlRoutingManager.Scheme, callback: UrlRoutingManager.Hoppable.Callback) {
        // The full URL is passed on, so any path or query reaches WebActivity unchanged.
        callback.onSuccess(WebActivity.createIntent(from, scheme.source.toString()))
    }

    private companion object {
        private const val INTERNAL_HOST = "p"
    }
}
