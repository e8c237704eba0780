package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import tv.quasalia.android.livearchive.list.LiveArchiveListActivity
import tv.quasalia.util.UrlRoutingManager
import tv.quasalia.util.showErrorToast

/**
 * The live archive list's routing listener (LiveArchiveUrlHandler.onTerminatable), as its sibling
 * EventRecruitRoutingListener for EventRecruitUrlHandler: a failed route shows the handler's error
 * toast and logs the failure; a found route starts its intent.
 */
class LiveArchiveRotateCallback(private val activity: LiveArchiveListActivity) : UrlRoutingManager.Listener {
    override fun onFailure(e: Exception?) {
        activity.showErrorToast(2131952217)
        logException(e, null)
    }

    override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) {
        from.startActivity(intent)
    }
}
