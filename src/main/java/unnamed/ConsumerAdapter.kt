/*
 * Routes each accepted item to one of four handlers chosen by the variant fixed at construction,
 * casting target and item to the types that handler expects. Variant 0 reacts to a
 * picture-in-picture change on a live activity: entering records the flag, closes dialogs and the
 * web dialog, deactivates the player, stops comment polling and drops the PiP session. Leaving
 * either registers a lifecycle observer or hands off to handlePipExit. Variant 1 turns an
 * orientation event into a per-lens rotation, and the remaining variants forward to library calls.
 */
package unnamed

import android.os.Build
import android.os.Handler
import androidx.fragment.app.FragmentManager
import tv.quasalia.App
import tv.quasalia.android.LiveActivitySub
import tv.quasalia.dialog.CommonWebDialogView
import tv.quasalia.util.WebViewCrashBreadcrumbs
import tv.quasalia.util.dismissAllDialogs

// Consumer whose behaviour is selected by [variant]; [target] is the object the chosen handler works on.
class ConsumerAdapter(@JvmField val target: Any?, @JvmField val variant: Int) : ObjectConsumer<Any?> {

    override fun accept(item: Any?) {
        val variant = this.variant
        val target = this.target
        // Each branch casts blindly, so a target or item of the wrong type for the chosen variant
        // throws ClassCastException.
        when (variant) {
            0 -> {
                val sub = target as LiveActivitySub
                val info = item as PipModeInfo
                val isInPipMode = info.isInPipMode
                sub.pipViewModel().isInPipMode.value = isInPipMode
                // The PiP flag is kept in two places, the activity's view model and the app-wide
                // instance, and both get the same value.
                App.instance().isInPipMode = isInPipMode
                if (isInPipMode) {
                    val supportFragmentManager: FragmentManager = sub.supportFragmentManager
                    dismissAllDialogs(supportFragmentManager)
                    val webDialog: CommonWebDialogView = sub.binding.commonWebDialog
                    val url = webDialog.url
                    // The breadcrumbs record the dialog's URL before it is hidden, so a later
                    // WebView crash can be tied to it.
                    WebViewCrashBreadcrumbs.log("CommonWebDialog", "hide_request", url.value as String)
                    WebViewCrashBreadcrumbs.setContext("CommonWebDialog", url.value as String, isHidden = true)
                    webDialog.visible.value = false
                    val player = sub.playerViewModel()
                    player.setActive(false)
                    val uiState = player.uiState
                    var value: Any?
                    do {
                        // This compare-and-set loop retries until it writes the update without
                        // losing a concurrent one.
                        value = uiState.value
                    } while (!uiState.compareAndSet(value, (value as PlayerUiState).copy(isActive = false)))
                    sub.chatViewModel().commentPoller.stop()
                    val pipController = sub.pipController
                    if (pipController != null) {
                        val session = pipController.session
                        if (session != null) {
                            val client = session.client
                            client?.cancelAll()
                            // The session leaves its registry and its handler drops every pending
                            // callback before the controller forgets it.
                            session.registry.remove(session)
                            (session.handler.value as Handler).removeCallbacksAndMessages(null)
                        }
                        pipController.session = null
                    }
                } else if (sub.lifecycle.currentState >= androidx.lifecycle.Lifecycle.State.STARTED) {
                    // This branch is reached only when PiP is off and the activity is at least
                    // STARTED, and the observer is added only on API level 28.
                    if (Build.VERSION.SDK_INT == 28) {
                        sub.lifecycle.addObserver(ActivityObservers(sub, 2))
                    }
                } else {
                    // Below STARTED, the exit is handled at once, passing whether the finish
                    // tracker reports the activity as finished.
                    sub.handlePipExit(sub.finishTracker.isFinished())
                }
            }
            1 -> {
                val map = target as Map<*, *>
                val event = item as OrientationEvent
                for (entry in map.entries) {
                    // The rotation is device degrees minus lens orientation, negated for a front
                    // lens. For example, event 90 on lens 270 gives -180, and a front lens makes
                    // it 180 before wrapping.
                    var rotation = event.degrees - (entry.key as LensInfo).orientation
                    if ((entry.key as LensInfo).isFront) {
                        rotation = -rotation
                    }
                    val wrapped = Rotations.wrap(rotation)
                    val listener = entry.value as RotationListener
                    // Each listener gets its own task posted to the main thread.
                    MainThread.post(RotationTask(listener, wrapped, -1, 0))
                }
            }
            2 -> com.applovin.impl.sdk.ad.a.d1(target as com.applovin.impl.sdk.ad.a, item as com.applovin.impl.y4)
            else -> com.applovin.impl.sdk.ad.b.K(target as String, item as com.applovin.impl.y4)
        }
    }
}
