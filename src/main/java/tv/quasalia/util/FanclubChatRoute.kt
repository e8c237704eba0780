/*
 * Routes any URL with host "fc" to the fanclub chat screen, reading a team id from the first path
 * segment. fetchIntentFromUrl fails through the callback when that id is empty or non-numeric.
 * Otherwise it hands the id to FanclubChatActivity.Companion.showProgressAndObserve. Its three
 * lambdas report success with a chat intent, failure with a FanclubUnauthorizedException carrying
 * the fanclub id, or failure with null.
 */
package tv.quasalia.util

import androidx.fragment.app.FragmentActivity

import tv.quasalia.android.FanclubChatActivity
import tv.quasalia.util.UrlRoutingManager.Home
import tv.quasalia.util.UrlRoutingManager.Hoppable
import tv.quasalia.util.UrlRoutingManager.Hoppable.Callback
import tv.quasalia.util.UrlRoutingManager.Root
import tv.quasalia.util.UrlRoutingManager.Scheme
import tv.quasalia.util.UrlRoutingManager.Terminatable

import unnamed.ComposeUiUtils2
import unnamed.CategoryUtils
import unnamed.ExceptionLogger

class FanclubChatRoute : Terminatable {

    override var hops: List<Hoppable> = ComposeUiUtils2.listOfArgs(Root, Home)
    override var hosts: List<String> = ComposeUiUtils2.singletonListOf("fc")
    override var scheme: Scheme? = null
    override val activityClass: Class<*> = FanclubChatActivity::class.java

    override fun isRoutable(scheme: Scheme): Boolean {
        // Only the host is checked here, so path content is first looked at in fetchIntentFromUrl.
        return CategoryUtils.containsItem(hosts, scheme.host)
    }

    override fun fetchIntentFromUrl(from: FragmentActivity, optScheme: Scheme, callback: Callback) {
        // An empty segment and a parse error both map to -1L. For example "abc" is logged through
        // ExceptionLogger and yields -1L, so the check below treats a literal "-1" in the URL the
        // same as invalid input.
        val teamId = if (optScheme.paths[0].isNotEmpty()) {
            try {
                optScheme.paths[0].toLong()
            } catch (e: NumberFormatException) {
                ExceptionLogger.log(e, null)
                -1L
            }
        } else -1L
        if (teamId == -1L) {
            callback.onFailure(null)
            return
        }
        // チーム情報を問い合わせて、入会済みの場合はチャット画面へ遷移させる
        FanclubChatActivity.Companion.showProgressAndObserve(from, teamId,
                { info ->
                    callback.onSuccess(FanclubChatActivity.Companion.createFanclubChatIntent(from, info, ""))
                },
                { fanclubId -> callback.onFailure(FanclubUnauthorizedException(fanclubId)) },
                { callback.onFailure(null) })
    }
}
