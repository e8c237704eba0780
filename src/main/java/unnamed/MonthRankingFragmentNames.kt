package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import tv.quasalia.service.data.ManagerInfo
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanrank.MonthRankingPage
import tv.quasalia.service.data.fanrank.MonthRankingResultState
import tv.quasalia.service.data.fanrank.MonthRankingUser
import tv.quasalia.util.ErrorRetryListener
import tv.quasalia.widget.NetworkRefreshLayout

/*
 * The names the other month ranking page (MonthRankingFragment, with ViewModelFactoryProvider2 and
 * ManagerCountHandler) reads that no file of the tree holds. Its view models are
 * SuperfanRankViewModel2 (the ranking), the activity's ClickViewModel (ViewModelFactoryProvider2's
 * kind 2, which ManagerCountHandler reads as the sort model's manager counts) and the rows' list
 * model (kind 3).
 */

/** The activity's manager view model as the page names it (ViewModelFactoryProvider2 kind 2). */
typealias MonthRankViewModel = ClickViewModel

/** The same model as ManagerCountHandler names it. */
typealias SortViewModel = ClickViewModel

/** The rows' list model as the page names it (ViewModelFactoryProvider2's fragment-scoped kind). */
typealias RankingPagingModel = MonthRankingUserListModel

/** A sort the page can open on ("initial_sort" argument): its key and the ranking page it shows. */
enum class SortOption(val key: String, val page: MonthRankingPage) {
    SUPERFAN("superfan", MonthRankingPage.SUPERFAN),
    POINT("point", MonthRankingPage.POINT);

    companion object {
        val options: List<SortOption> get() = entries
    }
}

/** Whether rows are in manager editing (ManagerCountHandler kind 1). */
val ClickViewModel.sortData: LiveData<Boolean> get() = managerEditing

/** The manager counts (ManagerCountHandler's last kind). */
val ClickViewModel.refreshEvent: LiveData<ManagerInfo?> get() = managerInfo

/** The ranking's rows. */
val SuperfanRankViewModel2.rankingList: LiveData<Any?> get() = rankItems

/** The ranking's load state (MonthRankingResultState). */
val SuperfanRankViewModel2.loadState: LiveData<Any?> get() = resultState

/** The ranking's refresh: each state after a load ends it. */
val SuperfanRankViewModel2.refreshState: LiveData<Any?> get() = resultState

/** Whether the ranking is loading now. */
val SuperfanRankViewModel2.isRefreshing: LiveData<Boolean>
    get() = MutableLiveData(resultState.value == MonthRankingResultState.LOADING)

/** The retry of a failed load. */
var SuperfanRankViewModel2.loadMoreHandler: ErrorRetryListener?
    get() = retryListener
    set(value) {
        retryListener = value
    }

/** The help button's listener (ClickDispatcher kind 28: the ranking's rules). */
var SuperfanRankViewModel2.clickHandler: android.view.View.OnClickListener?
    get() = clickListener
    set(value) {
        clickListener = value
    }

/** The page's ranking list, as the followers screen names it. */
val MonthRankingBinding.userList: tv.quasalia.widget.user.MonthRankingUserListView get() = pagingView

/** Shows or hides the pull-to-refresh spinner. */
fun NetworkRefreshLayout.setProgressVisible(visible: Boolean) = showProgress(visible)

/** The page's list listener: a row opens its user's page (on the followers screen, the screen's row handler); the list's end loads the next page (loadRanking from the last answer's cursor). */
class MonthRankingPageListener(private val fragment: MonthRankingFragment) : MonthRankingListener {
    init {
        // The rows' taps reach the page through its rows' list model (the row binding's clickHandler).
        fragment.pagingViewModel.clickHandler = this
    }

    override fun onLoadRequested() = fragment.loadFirstPage()

    /** On the followers screen the rows' taps go to its handler set's RankingUserListener2 (the card: the manager dialog). */
    private fun rowHandler() = (fragment.activity as? tv.quasalia.android.MyFollowersActivity)?.handlers?.handlers
        ?.filterIsInstance<RankingUserHandler>()?.firstOrNull()

    override fun onCardClick(user: MonthRankingUser?) = rowHandler()?.onCardClick(user) ?: openUser(user)

    override fun onUserClick(user: MonthRankingUser?) = rowHandler()?.onUserClick(user) ?: openUser(user)

    private fun openUser(user: MonthRankingUser?) {
        val context = fragment.context ?: return
        user ?: return
        val row = User(id = user.userId)
        row.name = user.userName
        openFollowersRow(fragment.activity, context, row)
    }
}

/**
 * The page's state observers: the first (page, binding) shows the load state on the list (its
 * rows once loaded); the second (binding, page) ends the pull-to-refresh once a load ended.
 */
class BindingObserver private constructor(
    private val fragment: MonthRankingFragment,
    private val binding: MonthRankingBinding,
    private val kind: Int,
) : (Any?) -> Unit {
    constructor(fragment: MonthRankingFragment, binding: MonthRankingBinding) : this(fragment, binding, 0)
    constructor(binding: MonthRankingBinding, fragment: MonthRankingFragment) : this(fragment, binding, 1)

    override fun invoke(value: Any?) {
        if (kind == 1) {
            if (value != MonthRankingResultState.LOADING) fragment.updateRefreshing()
            return
        }
        when (value) {
            MonthRankingResultState.LOADING -> binding.pagingView.currentPagingState = LoadState10.LOADING
            MonthRankingResultState.ERROR -> binding.pagingView.currentPagingState = LoadState10.ERROR
            else -> {
                val viewModel = fragment.requireRankingViewModel()
                @Suppress("UNCHECKED_CAST")
                val users = (viewModel.rankItems.value as? List<Any?>).orEmpty().filterIsInstance<MonthRankingUser>()
                val type = if (viewModel.selectedPage.value == MonthRankingPage.POINT) ItemType.POINT else ItemType.SUPERFAN
                // The rows so far replace the list's; more follow while the answer gave a next cursor.
                binding.pagingView.updateList(users, type, false, viewModel.nextCursor > -1L, false)
            }
        }
    }
}

/** Observes with the page's merged observer (ManagerCountHandler), skipping nulls. */
fun <X> LiveData<X>.observeNonNullOn(owner: androidx.lifecycle.LifecycleOwner, handler: ManagerCountHandler) =
    observe(owner) { if (it != null) handler.invoke(it) }
