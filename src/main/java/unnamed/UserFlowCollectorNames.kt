package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tv.quasalia.R
import tv.quasalia.android.UserActivity

/*
 * Names the user page's load collector (UserFlowCollector) reads, written from it: in no file of the tree.
 */

/** What the user page's load came to, where the page shows it (UserActivity.loadState): a user that isn't there. */
enum class PageLoadState {
    PageNotFoundError,
}

/**
 * The user page's error layout (ActivityUserBinding.errorLayout): shown when the page's load failed, saying the
 * user isn't there when the page's [loadState] is PageNotFoundError, else that the page couldn't load.
 */
class UserPageErrorLayout(private val view: TextView) {
    @JvmField
    var loadState: StateFlow<PageLoadState?>? = null

    fun setShowError(showError: Boolean) {
        view.setText(if (loadState?.value == PageLoadState.PageNotFoundError) R.string.user_page_not_found else R.string.user_page_load_error)
        view.visibility = if (showError) View.VISIBLE else View.GONE
    }
}

/** The page collects its view model's load results through UserFlowCollector mode 0 while it lives. */
fun collectUserLoads(activity: UserActivity) {
    activity.lifecycleScope.launch {
        activity.viewModel.userLoad.collect(UserFlowCollector(activity, 0))
    }
}
