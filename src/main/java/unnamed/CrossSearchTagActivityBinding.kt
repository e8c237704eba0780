package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.widget.tag.TagListView

/** The tag search screen's layout (activity_cross_search_tag): header and tag list (CrossSearchTagActivity's CrossSearchTagBinding). */
class CrossSearchTagActivityBinding(
    @JvmField val rootView: LinearLayout,
    @JvmField val header: ActionHeaderView,
    @JvmField val tagList: TagListView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
