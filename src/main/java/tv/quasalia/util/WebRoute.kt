package tv.quasalia.util

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * Each route maps URL hosts to one screen; isRoutable decides whether it handles a parsed scheme,
 * and fetchIntentFromUrl delivers the intent.
 */
internal class WebRoute : UrlRoutingManager.Terminatable {

    override val activityClass: Class<*> = screenClass("tv.quasalia.android.WebActivity") // by name until WebActivity compiles (so is its intent)

    override var scheme: UrlRoutingManager.Scheme? = null

    override var hops: List<UrlRoutingManager.Hoppable> = listOf(UrlRoutingManager.Root, UrlRoutingManager.Home)

    override var hosts: List<String> = listOf(INTERNAL_HOST)

    override fun isRoutable(scheme: UrlRoutingManager.Scheme) = hosts.contains(scheme.host)

    override fun fetchIntentFromUrl(from: FragmentActivity, scheme: UrlRoutingManager.Scheme, callback: UrlRoutingManager.Hoppable.Callback) {
        // Passes the whole source URL through unchanged, so the web screen receives every path and
        // query part.
        callback.onSuccess(Intent().setClassName(from, "tv.quasalia.android.WebActivity").putExtra("url", scheme.source.toString())) // its createIntent, by name
    }

    private companion object {
        private const val INTERNAL_HOST = "p"
    }
}
