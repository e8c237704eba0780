package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.widget.user.UserListView

/**
 * The user search screen's layout (activity_cross_search_user): header and user list. CrossSearchUserActivity
 * names it CrossSearchUserBinding, the name of the result screen's user cell binding (import alias).
 */
class CrossSearchUserActivityBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val header: ActionHeaderView,
    @JvmField val content: UserListView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
