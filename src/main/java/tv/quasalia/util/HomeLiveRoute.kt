/*
 * Opens the entrance screen for host "home_live", passing the first path segment through as the
 * live kind; isRoutable and fetchIntentFromUrl both read that segment.
 */
package tv.quasalia.util

import androidx.fragment.app.FragmentActivity

import tv.quasalia.android.EntranceActivity
import tv.quasalia.util.UrlRoutingManager.Hoppable
import tv.quasalia.util.UrlRoutingManager.Hoppable.Callback
import tv.quasalia.util.UrlRoutingManager.Root
import tv.quasalia.util.UrlRoutingManager.Scheme
import tv.quasalia.util.UrlRoutingManager.Terminatable

import unnamed.CategoryUtils
import unnamed.ComposeUiUtils2

class HomeLiveRoute : Terminatable {

    override var hops: List<Hoppable> = ComposeUiUtils2.singletonListOf(Root)
    override var hosts: List<String> = ComposeUiUtils2.singletonListOf("home_live")
    override var scheme: Scheme? = null
    override val activityClass: Class<*> = EntranceActivity::class.java

    override fun isRoutable(scheme: Scheme): Boolean {
        // A non-empty first segment is required here, so fetchIntentFromUrl can pass it on
        // unchecked. For example paths ["music"] match and build liveKind = "music", while an
        // empty first segment is rejected.
        return CategoryUtils.containsItem(hosts, scheme.host) && scheme.paths[0].length > 0
    }

    override fun fetchIntentFromUrl(from: FragmentActivity, optScheme: Scheme, callback: Callback) {
        callback.onSuccess(EntranceActivity.buildIntent(from, liveKind = optScheme.paths[0]))
    }
}
