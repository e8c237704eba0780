package tv.quasalia.android

import android.content.Intent
import android.os.Build
import android.os.Bundle
import unnamed.ActivityDelegate31 as Api31FileRecord
import unnamed.AppActivity
import unnamed.ActivityDelegate as FileRecord
import unnamed.MultiRoleHelper
import unnamed.OnDoubleTapListenerWrapper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tv.quasalia.util.UrlRoutingManager
import unnamed.RoutingListener
import unnamed.ViewUtils2

class RoutingActivity : AppActivity() {
    companion object {
        const val INITIAL_VALUE = 0
        const val stable = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash implementation is picked by API level: Api31FileRecord from Android 12 (S)
        // upward, FileRecord below it.
        val splashScreen: FileRecord = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Api31FileRecord(this)
        } else {
            FileRecord(this)
        }
        // Install and the keep-on-screen condition both run before super.onCreate; keep that
        // order.
        splashScreen.install()
        splashScreen.setKeepOnScreenCondition(MultiRoleHelper(25))

        super.onCreate(savedInstanceState)

        ViewUtils2.startCoroutineWithDefaults(
            OnDoubleTapListenerWrapper.getLifecycleScope(this),
            null,
            null,
            { _: CoroutineScope, _: Continuation<Unit> -> routeLink() }, // SuspendCaseWorker kind 22's body
            3
        )
    }

    /**
     * Opens the link this activity was started with through its route's hops (the hub below the
     * link's screen), logs a live or event entry from a link, and closes; a link that no route
     * takes opens the hub (RoutingListener).
     */
    private fun routeLink() {
        // A notification's tap (action "PUSH") carries its link in the "url" extra.
        val link = intent?.dataString ?: intent?.getStringExtra("url") ?: ""
        UrlRoutingManager.findTerminatable(link)?.let { UrlRoutingManager.setDeepLinkState(intent?.action, it) }
        UrlRoutingManager.rotate(this, link, RoutingListener(this), true)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        // Without setIntent, getIntent() keeps returning the intent that first launched this
        // activity.
        super.onNewIntent(intent)

        // always update the current intent with the new one
        setIntent(intent)
    }
}
