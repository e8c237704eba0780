package unnamed

import android.view.View

/**
 * A two-list page's binding as its refresh jobs read it: the list [content], the pull-to-refresh
 * [refreshView] around it (FanclubApiTask stops and starts its indicator), and the page [model]
 * whose sources RefreshCoroutine reloads (kind 0 the first list, any other kind the second).
 */
class RefreshHolder(
    @JvmField val content: View?,
    @JvmField val refreshView: View?,
    @JvmField val model: RefreshModel,
)

/** The page's model: its two lists' sources. */
class RefreshModel(
    @JvmField val primarySource: SuspendRefreshable,
    @JvmField val secondarySource: SuspendRefreshable,
)

/** A list's source that loads its first page again, suspending until it has. */
fun interface SuspendRefreshable {
    suspend fun refresh()
}
