/*
 * Sends any of three hosts to the same selection screen. It makes no path checks and returns the
 * intent through the callback.
 */
package tv.quasalia.util

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import tv.quasalia.android.ugsv.UgsvSelectionActivity

internal class UgsvRoute : UrlRoutingManager.Terminatable {

    override val activityClass = UgsvSelectionActivity::class.java

    override var scheme: UrlRoutingManager.Scheme? = null

    override var hops: List<UrlRoutingManager.Hoppable> = listOf(UrlRoutingManager.Root, UrlRoutingManager.Home)

    /**
     * Hosts are matched exactly, and isRoutable only tests membership in this list. So mm with any
     * path matches, and adding a name here is enough to route it.
     */
    override var hosts: List<String> = listOf(INTERNAL_HOST_MOVIE_MAKER, INTERNAL_HOST_MIXMIC, INTERNAL_HOST_MM)

    override fun isRoutable(scheme: UrlRoutingManager.Scheme) = hosts.contains(scheme.host)

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: UrlRoutingManager.Scheme, callback: UrlRoutingManager.Hoppable.Callback) {
        callback.onSuccess(Intent(from, UgsvSelectionActivity::class.java))
    }

    private companion object {
        private const val INTERNAL_HOST_MOVIE_MAKER = "moviemaker"
        private const val INTERNAL_HOST_MIXMIC = "mixmic"
        private const val INTERNAL_HOST_MM = "mm"
    }
}
