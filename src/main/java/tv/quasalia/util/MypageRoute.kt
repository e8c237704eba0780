/*
 * Opens the entrance screen on its my-page navigation page for any URL with host "mypage",
 * ignoring the path; hops holds only Root.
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
import tv.quasalia.android.EntranceActivity.Page as EntranceTab

/**
 * マイページを開くルート。
 */
class MypageRoute : Terminatable {
    override var hops: List<Hoppable> = ComposeUiUtils2.singletonListOf(Root)
    override var hosts: List<String> = ComposeUiUtils2.singletonListOf("mypage")
    override var scheme: Scheme? = null
    override val activityClass: Class<*> = EntranceActivity::class.java

    override fun isRoutable(scheme: Scheme): Boolean {
        return CategoryUtils.containsItem(hosts, scheme.host)
    }

    override fun fetchIntentFromUrl(from: FragmentActivity, optScheme: Scheme, callback: Callback) {
        // The page is chosen through navigationPage with EntranceTab.MY_PAGE, whereas
        // FanclubListRoute picks a tab by index and HomeLiveRoute passes liveKind. The callback is
        // answered synchronously.
        callback.onSuccess(EntranceActivity.buildIntent(from, navigationPage = EntranceTab.MY_PAGE)
        )
    }
}
