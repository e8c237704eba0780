package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.android.databinding.FragmentMyFollowersTotalRankingBinding
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.widget.user.RankingUserListView

/*
 * Names that RankingUsersFragment (the total point ranking of a user's fans: the first page of the
 * followers screen's superfans page, TabbedPagerFragment through ModeFragmentAdapter mode MY) reads
 * and that no file of the tree holds. Its model is LoadingViewModel (GET /v5/live/fan/{id}/ranking,
 * answered by RankingUsersLoaded), kept in the parent page's store with its SettingsViewModel
 * (ParentViewModelInitializer). GUESS where no caller shows the body.
 */

/** The page's binding (fragment_my_followers_total_ranking, made by BindingInflater). */
typealias Binding = FragmentMyFollowersTotalRankingBinding

/** The page's binding inflate, as the page hands it to RankingMeta (getSpec). */
typealias AnimationCreator = BindingInflater

/** The page's view model lazies (ParentViewModelInitializer: 0 its LoadingViewModel, 1 the parent's SettingsViewModel). */
@Suppress("UNCHECKED_CAST")
fun <T> lazy(initializer: ParentViewModelInitializer): Lazy<T> = kotlin.lazy { initializer.invoke() as T }

/** The ranked fans the page lists (the model's items). */
@Suppress("UNCHECKED_CAST")
val LoadingViewModel.users: LiveData<List<RankingUser>> get() = items as LiveData<List<RankingUser>>

/** The load's state (LoadState). */
@Suppress("UNCHECKED_CAST")
val LoadingViewModel.loadState: LiveData<Any?> get() = state as LiveData<Any?>

/** The ranking list's row layout and whether it counts movie points (isMovieProfile). */
fun RankingUserListView.configure(retryButton: Int, rankingType: Boolean) =
    configure(cellLayoutId = retryButton, isMovieProfile = rankingType)

/**
 * The page's observers of its binding: kind 0 the load state (dots while loading an empty list, the
 * error view after a failure), kind 1 the ranked fans (the list shows them).
 */
fun BindingObserver(binding: FragmentMyFollowersTotalRankingBinding, kind: Int): (Any?) -> Unit = { value ->
    when (kind) {
        0 -> {
            binding.progressView.visibility =
                if (value == LoadState.LOADING && binding.rankingList.itemCount == 0) View.VISIBLE else View.GONE
            binding.infoButton.visibility = if (value == LoadState.ERROR) View.VISIBLE else View.GONE
            if (value != LoadState.LOADING) binding.refreshLayout.showRefreshing(false)
        }
        else -> binding.rankingList.setData(value as List<*>)
    }
}

/**
 * Posted on the page's parent once it is alive (kind 2): a row's tap opens its user through the
 * host screen's row listener (MyFollowersActivity.onUserClick), else the user's page.
 */
@Suppress("UNUSED_PARAMETER")
fun ParentPostAction(parent: Fragment, binding: FragmentMyFollowersTotalRankingBinding, kind: Int): FragmentActivity.() -> Unit = {
    val host = this
    binding.rankingList.listener = object : RankingUserListListener {
        override fun onRankClick(position: Int) {}

        override fun onRankedUserClick(userId: Long) {
            val row = binding.rankingList.items().firstOrNull { it.id == userId }
            openFollowersRow(host, host, User(userId).apply { if (row != null) name = row.name })
        }
    }
}

private fun RankingUserListView.items(): List<RankingUser> =
    (0 until itemCount).mapNotNull { getItem(it) as RankingUser? }

/** The page's error view (kind 0): a tap loads the ranking again. */
@Suppress("UNUSED_PARAMETER")
fun FragmentClickListener(fragment: RankingUsersFragment, kind: Int): View.OnClickListener = View.OnClickListener {
    it.visibility = View.GONE
    fragment.loadPage()
}

/**
 * The page's value observers: kind 0 the parent's refresh (the ranking loads again), 1 the parent's
 * scroll to the top, 2 the parent's tab change (a page whose last load failed tries again), 3 the
 * model's empty notice (the empty view shows while the ranking has no fan), 4 the viewer's own row
 * in the ranking (the list scrolls to it).
 */
fun FragmentValueHandler(fragment: RankingUsersFragment, kind: Int): (Any?) -> Unit = { value ->
    val binding = fragment.binding
    if (binding != null) {
        when (kind) {
            0 -> fragment.loadPage()
            1 -> fragment.scrollToTop(binding)
            2 -> if (fragment.rankingState() == LoadState.ERROR) fragment.loadPage()
            3 -> binding.headerLayout.root.visibility = if (value == true) View.VISIBLE else View.GONE
            else -> {
                val index = binding.rankingList.items().indexOfFirst { it.id == (value as RankingUser).id }
                if (index >= 0) binding.rankingList.scrollToPosition(index)
            }
        }
    }
}

private fun RankingUsersFragment.rankingState(): Any? =
    ParentViewModelInitializer(this, 0).invoke().let { (it as LoadingViewModel).state.value }

/** The ranking list's scroll (kind 2): pull-to-refresh only while the list is at its top. */
@Suppress("UNUSED_PARAMETER")
fun RankingScrollListener(fragment: RankingUsersFragment, binding: FragmentMyFollowersTotalRankingBinding, kind: Int): RecyclerView.OnScrollListener =
    object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            binding.refreshLayout.setRefreshEnabled(!recyclerView.canScrollVertically(-1))
        }
    }
