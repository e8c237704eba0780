package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of CrossSearchActivity's layout (dialog_search), in the order its onCreate finds and
 * passes them. Its readers name some of them twice: the recommended users' grid is
 * recommendUserGrid (activity) and recommendGrid (CrossSearchCallback), the suggestion list
 * suggestionList and recyclerView, the root rootLayout (KeyboardVisibilityListener); the
 * suggestion header is the suggestion layout, the history header the title under the
 * recommendation header, and the container shown in search mode the nested scroll view that holds
 * the history.
 */
class CrossSearchBinding(
    @JvmField val root: LinearLayout,
    @JvmField val searchBar: View,
    @JvmField val recommendHeader: LinearLayout,
    recommendTitle: TextView,
    nestedScrollView: NestedScrollView,
    @JvmField val recyclerView: RecyclerView,
    suggestionLayout: LinearLayout,
    @JvmField val refreshLayout: View,
    @JvmField val scrollView: ScrollView,
    @JvmField val recommendUserGrid: View,
    @JvmField val historyContainer: LinearLayout
) {
    @JvmField val rootLayout: LinearLayout = root
    @JvmField val historyHeader: TextView = recommendTitle
    @JvmField val searchModeContainer: NestedScrollView = nestedScrollView
    @JvmField val suggestionList: RecyclerView = recyclerView
    @JvmField val suggestionHeader: LinearLayout = suggestionLayout
    @JvmField val recommendGrid: View = recommendUserGrid
}
