/*
 * A no-argument callback whose actionId selects one operation on a single shared MutableState.
 * Most ids set the state to true or false. The others read it as a callback, factory, reward
 * stage, WebView or held value and act on that. Branches that return nothing give Unit.
 */
package unnamed

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import tv.quasalia.util.WebViewCrashBreadcrumbs
import unnamed.CallbackHolder
import unnamed.CallbackHolder as CallbackWrapper

class WebViewAction2(
    val state: MutableState<Any?>,
    val actionId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (actionId) {
            0 -> state.value = true
            1 -> state.value = false
            // Ids 2 and 4 wrap the stored function in the same CallbackHolder class, which is
            // imported under two names.
            2 -> return CallbackHolder(state.value as (Any?) -> Any?)
            3 -> return (state.value as () -> Any?).invoke() as FactoryResult
            4 -> return CallbackWrapper(state.value as (Any?) -> Any?)
            5 -> state.value = true
            6 -> state.value = false
            7 -> state.value = true
            8 -> state.value = false
            9 -> state.value = true
            10 -> state.value = false
            11 -> state.value = true
            12 -> state.value = false
            13 -> state.value = true
            14 -> state.value = false
            // Advances by ordinal: 0 becomes REWARD, 1 or 2 become AFTER, and any other ordinal
            // throws.
            15 -> state.value = when ((state.value as RewardStage).ordinal) {
                0 -> RewardStage.REWARD
                1, 2 -> RewardStage.AFTER
                else -> throw NoWhenBranchMatchedException()
            }
            16 -> state.value = true
            // Ids 17 to 20 do nothing when no WebView is stored.
            17 -> (state.value as WebView?)?.goBack()
            18 -> (state.value as WebView?)?.goForward()
            19 -> (state.value as WebView?)?.reload()
            20 -> (state.value as WebView?)?.let { wv ->
                WebViewCrashBreadcrumbs.log("LiveBrowser", "cleanup_start", wv.url)
                WebViewCrashBreadcrumbs.setContext("LiveBrowser", wv.url, cleanup = true)
                // Loads a blank page, then stops loading and clears history and cache before
                // destroy, with breadcrumbs logged at the start and just before destroy.
                wv.loadUrl("about:blank")
                wv.stopLoading()
                wv.clearHistory()
                wv.clearCache(true)
                WebViewCrashBreadcrumbs.log("LiveBrowser", "cleanup_destroy", wv.url)
                wv.destroy()
            }
            21 -> state.value = false
            22 -> state.value = true
            23 -> state.value = true
            24 -> state.value = false
            // Throws IllegalStateException when nothing is held; an unknown id returns the value,
            // or null.
            25 -> return checkNotNull(state.value as HeldValue?)
            else -> return state.value as HeldValue?
        }
        return Unit
    }
}
