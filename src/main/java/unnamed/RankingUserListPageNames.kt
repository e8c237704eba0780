package unnamed

import android.app.Application
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import tv.quasalia.service.data.RankingUser
import tv.quasalia.widget.NetworkRefreshLayout

/*
 * Names that RankingUserListFragment (a user's fan ranking page, loaded by LoadingViewModel from
 * GET /v5/live/fan/{id}/ranking) and LoadingViewModel read and that no file of the tree holds,
 * written in their plainest working form. GUESS where no caller shows the body.
 */

/** A view model over the application that keeps it as [context] (LoadingViewModel's base). */
abstract class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val context: Context = application
}

/** The page's lazies (kind 0 the ranking's LoadingViewModel, 1 the pages' shared RankingTabs.State). */
typealias RankingListInit = ViewModelLazyProvider

typealias RankingListViewModel = LoadingViewModel

/** Loads the ranking of [id] for [fragment]; the answer goes to [refresh]. */
fun LoadingViewModel.loadData(fragment: RankingMeta<*, *>, id: Long, refresh: NotificationParams) =
    load(fragment, id, refresh)

/** Whether the error view shows (the last load failed). */
val LoadingViewModel.secondaryMediator: LiveData<*> get() = errorVisibility

/** Whether the loading dots show (a load runs). */
val LoadingViewModel.primaryMediator: LiveData<*> get() = loadingVisibility

@Suppress("UNCHECKED_CAST")
val LoadingViewModel.loadingState: LiveData<Any> get() = state as LiveData<Any>

/**
 * LoadingViewModel's answer: the ranked users ("users") become its items, the state ACTIVE, the
 * viewer's own row its myRanking and whether the ranking is empty its notice, and the page (through
 * [listener]) shows them.
 */
class RankingUsersLoaded(
    private val viewModel: LoadingViewModel,
    private val listener: NotificationParams,
    private val fragment: RankingMeta<*, *>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val users = RankingUser.toRankingUsers((value as JSONObject).optJSONArray("users"))
        (viewModel.items as MutableLiveData<Any?>).value = users
        (viewModel.state as MutableLiveData<Any?>).value = LoadState.ACTIVE
        // The viewer's own row, where the viewer is among the ranked, and whether no one is.
        val viewerId = AuthTokenStore.current(fragment.context)?.user?.id
        users.firstOrNull { it.id == viewerId }?.let { (viewModel.myRanking as MutableLiveData<Any?>).value = it }
        (viewModel.notice as MutableLiveData<Any?>).value = users.isEmpty()
        listener.setModel(users)
    }
}

/** The ranking pages' shared state, kept by the activity. */
class RankingTabs {
    /** [rankingData]: ranked users that another page hands over (GUESS: nothing in the tree posts them). */
    open class State : ViewModel() {
        val rankingData = MutableLiveData<List<RankingUser>>()
    }
}

/**
 * The page's observers of its binding: kind 0 the shared ranked users (the list shows them), 1
 * whether the error view shows, 2 whether the loading dots show.
 */
fun BindingObserver(binding: RankingUserListBinding, kind: Int): (Any?) -> Unit = { value ->
    when (kind) {
        0 -> binding.userList.setData(value as List<*>)
        1 -> binding.actionButton.visibility = if (value == true) View.VISIBLE else View.GONE
        else -> binding.progressView.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}

/**
 * Posted on the page's parent once it is alive (kind 12): the page's pull-to-refresh is on while
 * the parent is added (GUESS, as the fans page's UserListRefresher).
 */
fun ParentAliveAction(parent: Fragment, binding: RankingUserListBinding, kind: Int): FragmentActivity.() -> Unit = {
    binding.refreshLayout.setRefreshEnabled(parent.isAdded)
}

/** The page's action button (kind 0), its error view: a tap loads the page again. */
fun BindingClickListener(binding: RankingUserListBinding, kind: Int): View.OnClickListener = View.OnClickListener {
    binding.actionButton.visibility = View.GONE
    FragmentManager.findFragment<RankingMeta<*, *>>(binding.root).loadPage()
}

/** The page's load state (kind 25): once a load ended, the pull-to-refresh ring stops. */
fun FragmentObserver(fragment: RankingMeta<*, *>, kind: Int): (Any) -> Unit = { state ->
    if (state != LoadState.LOADING) fragment.refreshLayout?.showRefreshing(false)
}

/** The ranking list's scroll: pull-to-refresh only while the list is at its top (GUESS). */
fun RankingListScrollListener(fragment: RankingMeta<*, *>, binding: RankingUserListBinding): RecyclerView.OnScrollListener =
    object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (fragment.refreshLayout as NetworkRefreshLayout?)?.setRefreshEnabled(!recyclerView.canScrollVertically(-1))
        }
    }
