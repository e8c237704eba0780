/*
 * Opens the entrance screen on a fixed tab for any URL with host "fclist", ignoring all path
 * segments; hops holds only Root.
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

class FanclubListRoute : Terminatable {
    override var hops: List<Hoppable> = ComposeUiUtils2.singletonListOf(Root)
    override var hosts: List<String> = ComposeUiUtils2.singletonListOf("fclist")
    override var scheme: Scheme? = null
    override val activityClass: Class<*> = EntranceActivity::class.java

    override fun isRoutable(scheme: Scheme): Boolean {
        return CategoryUtils.containsItem(hosts, scheme.host)
    }

    override fun fetchIntentFromUrl(from: FragmentActivity, optScheme: Scheme, callback: Callback) {
        // The tab is passed to EntranceActivity.buildIntent as the bare index 3, whereas
        // MypageRoute selects its page through EntranceTab.
        callback.onSuccess(EntranceActivity.buildIntent(from, showTabIndex = 3))
    }
}
