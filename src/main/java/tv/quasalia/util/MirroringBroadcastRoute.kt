/*
 * Routes host "mirroring_broadcast" to MirroringBroadcastActivity, but only when
 * ActivityHelper.isMirroringSupported returns true for the calling activity; otherwise the
 * callback gets onFailure(null). The success intent carries the action
 * "actionOpenMirroringBroadcast" and no extras. Path segments are never read.
 */
package tv.quasalia.util

import androidx.fragment.app.FragmentActivity

import tv.quasalia.android.MirroringBroadcastActivity
import tv.quasalia.util.UrlRoutingManager.Home
import tv.quasalia.util.UrlRoutingManager.Hoppable
import tv.quasalia.util.UrlRoutingManager.Hoppable.Callback
import tv.quasalia.util.UrlRoutingManager.Root
import tv.quasalia.util.UrlRoutingManager.Scheme
import tv.quasalia.util.UrlRoutingManager.Terminatable

import unnamed.ActivityHelper
import unnamed.CategoryUtils
import unnamed.ComposeUiUtils2
import android.content.Intent

class MirroringBroadcastRoute : Terminatable {
    override var hops: List<Hoppable> = ComposeUiUtils2.listOfArgs(Root, Home)
    override var hosts: List<String> = ComposeUiUtils2.singletonListOf("mirroring_broadcast")
    override var scheme: Scheme? = null
    override val activityClass: Class<*> = MirroringBroadcastActivity::class.java

    override fun isRoutable(scheme: Scheme): Boolean {
        // The support check is not made here, so the route matches on host alone, and any refusal
        // comes later from fetchIntentFromUrl.
        return CategoryUtils.containsItem(hosts, scheme.host)
    }

    override fun fetchIntentFromUrl(from: FragmentActivity, optScheme: Scheme, callback: Callback) {
        // 連携放送がサポートされていない場合はURLリンクを開かない
        if (ActivityHelper.isMirroringSupported(from)) {
            // MultiRoleAdapter.createMirroringIntent(from, true)'s body (an R8-merged holder):
            callback.onSuccess(Intent(from, MirroringBroadcastActivity::class.java).setAction("actionOpenMirroringBroadcast"))
        } else {
            callback.onFailure(null)
        }
    }
}
