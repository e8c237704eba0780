package unnamed

import androidx.fragment.app.FragmentActivity
import tv.quasalia.R
import tv.quasalia.util.showErrorToast

/**
 * What the web view's URL handler (WebViewUrlHandler) asks of its screen, run on that screen by the
 * page listener: kind 1, the URL was refused (the error toast, as EventRecruitUrlHandler shows it);
 * kind 2, the page asked to close (the screen finishes). GUESS: no body of these kinds is in the tree.
 */
class WebViewEvent(val kind: Int) : (Any?) -> Any? {
    override fun invoke(screen: Any?): Any? {
        val activity = screen as FragmentActivity
        when (kind) {
            1 -> activity.showErrorToast(R.string.error_permission_denied)
            else -> activity.finish()
        }
        return Unit
    }
}
