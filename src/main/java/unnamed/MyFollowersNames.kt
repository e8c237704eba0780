package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.quasalia.App
import tv.quasalia.R
import tv.quasalia.android.MyFollowersActivity
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.service.data.ManagerInfo
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.OneShotPropertyDelegate
import tv.quasalia.util.mapEachObjectIndexed
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.NetworkRefreshLayout
import tv.quasalia.widget.tab.QuasaliaTabLayout
import tv.quasalia.widget.user.UserListView

/*
 * The followers screen's names (MyFollowersActivity), written from their callers: none of these
 * has a body in the tree unless a merged holder's kind is named (then it is that kind's body).
 * The first commit's pager (MyFollowersPagerAdapter) makes three pages: the month superfan
 * ranking (MonthRankingFragment, with SuperfanRankViewModel2), the followers (RankingUserFragment) and
 * the fans page (TabbedPagerFragment: the fans' total points, RankingUsersFragment, and the recent
 * followers), which the screen's manager editing reaches as its ManagerActionFragment.
 */

typealias ErrorHelpers = ViewBindingErrors

typealias TabMediator = TabLayoutMediator

typealias FragmentStateViewModel = FollowersViewModel

/**
 * The followers screen's tabs (titled by [titleRes]; CallbackAdapter.configureTab), in the order of
 * MyFollowersPagerAdapter's pages: the month superfan ranking, the followers, the fans (TabbedPagerFragment:
 * the fans' total points and the recent followers).
 */
enum class MyFollowersTab(val titleRes: Int) {
    MONTH_RANKING(R.string.common_string_superfan),
    LIST(R.string.followers),
    FANS(R.string.profile_tab_fan)
}

typealias FollowersTab = MyFollowersTab

/**
 * The page the screen is asked to open on ("initialPage" extra, matched by tab name) and its sort
 * ("initialSort"): FollowerParams for the month ranking, SuperfanParams for the fans page (the pages'
 * "initial_sort", MyFollowersPagerAdapter).
 */
open class FollowersTabRequest(val tabName: String, initialSort: String?) : MyFollowersParams(null, initialSort)

class FollowerParams(initialSort: String?) : FollowersTabRequest(MyFollowersTab.MONTH_RANKING.name, initialSort)

class SuperfanParams(initialSort: String?) : FollowersTabRequest(MyFollowersTab.FANS.name, initialSort)

/** The followers screen's load: loading, the signed-in user whose followers show, or a failed load. */
sealed class FollowersState {
    object Loading : FollowersState()
    class Loaded(val user: User) : FollowersState()
    object LoadFailed : FollowersState()
}

/**
 * The followers screen's view model (ProviderFactory kind 20 builds it on a user repository):
 * [state] is the load of the signed-in user (GET /v4/mypage, which stores the session's account),
 * started when the model is made; [load] runs it again (the error view's retry).
 */
class FollowersViewModel(private val repository: UserRepositoryHolder) : ViewModel() {
    val state = MutableStateFlow<FollowersState>(FollowersState.Loading)

    init {
        viewModelScope.launch { load() }
    }

    suspend fun load() {
        state.value = FollowersState.Loading
        val page = MyPageRequest(repository).invoke(viewModelScope)
        val user = if (page is ResultSuccess) AuthTokenStore.current(App.instance)?.user else null
        state.value = if (user != null) FollowersState.Loaded(user) else FollowersState.LoadFailed
    }

    /** The user the screen shows, once loaded. */
    fun currentUser(): User? = (state.value as? FollowersState.Loaded)?.user
}

/** View model factories by kind: ProviderFactory's (20 = the followers screen's, 21 = the follows list's) as the screens' factoryProducer. */
class ViewModelFactories(private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ProviderFactory(kind).invoke() as ViewModelProvider.Factory
}

/** A view model's coroutine bodies by kind: 12 = the followers screen's reload. */
class ViewModelLaunchBlock(private val viewModel: Any, private val unused: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            12 -> (viewModel as FollowersViewModel).load()
        }
    }
}

/** The followers screen's lazy values: kind 0 the manager view model, kind 1 the requested page (null without one). */
class MyFollowersLazyInit<T>(private val activity: MyFollowersActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> ViewModelProvider(activity)[ManagerViewModel::class.java]
        else -> activity.intent?.getStringExtra("initialPage")?.let {
            val sort = activity.intent?.getStringExtra("initialSort")
            when (it) {
                MyFollowersTab.MONTH_RANKING.name -> FollowerParams(sort)
                MyFollowersTab.FANS.name -> SuperfanParams(sort)
                else -> FollowersTabRequest(it, sort)
            }
        }
    } as T
}

/** The followers screen's collector (kind 1): the user's state goes to ScreenEventCollector kind 0. */
class MyFollowersLoader(private val activity: MyFollowersActivity, private val unused: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.userViewModel.state.collect(ScreenEventCollector(activity, 0))
    }
}

/**
 * The manager state of the followers screen: the activity's ClickViewModel (MyFollowersViewFactory's
 * lazy 0), which the manager list page (RankingUserListFragment2, ManagerListCallback) fills with the
 * manager counts.
 */
typealias ManagerViewModel = ClickViewModel

/**
 * The followers screen's observers of [ManagerViewModel]: kind 0 applies manager editing to the
 * pages; kinds 1 (manager counts, read when the dialog opens) and 2 (manager event) have no body in
 * the tree and do nothing (GUESS).
 */
class MyFollowersObservers(private val activity: MyFollowersActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            activity.isManagerEditing = value == true
            activity.setManagerEditing(activity.isManagerEditing)
        }
    }
}

/** The followers screen's activity, set on a view model of the activity (nothing reads it yet). */
class MyFollowersHostViewModel : ViewModel() {
    var activity: MyFollowersActivity? = null
}

/** Told when a manager dialog changed a user's manager flag. */
interface ManagerDialogListener {
    fun onManagerChanged(user: User)
}

/** Tab titles by kind: 12 = the followers screen's (the tab's title resource). */
class TabConfigurator(private val activity: Context, private val tabs: List<FollowersTab>, private val kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        QuasaliaTabLayout.setTabText(tab, activity.getString(tabs[position].titleRes))
    }
}

/** Opens a user's page. */
object UserNavigator {
    @JvmStatic
    fun openUserPage(context: Context, user: User) {
        context.startActivity(UserProfileIntents.createIntent(context, user.id))
    }
}

/** Why a follow failed, by the ordinals the followers screen reads (0 limit, 1 blocked, 4 network; 2/3 GUESS names). */
enum class FollowError { LIMIT, BLOCKED, SELF, SERVER, NETWORK }

/** The web dialog's companion under the name its callers use (WebViewDialogFragment.newInstance). */
object WebDialogs {
    @JvmStatic
    fun fromUrl(url: String): DialogFragment = WebViewDialogFragment.newInstance(url)
}

/**
 * The followers page: the users who follow the page's user (GET /v3/user/{id}/follower, answered
 * {"users": [User]}, the whole list), with pull-to-refresh and the error view (layout
 * fragment_user_follow_list, as the follows page).
 */
class RankingUserFragment : Fragment(), LoadDelegate, NetworkRefreshLayout.RefreshListener {
    companion object {
        /** The argument properties the pager sets (MyFollowersPagerAdapter): [0] the page's user id. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(RankingUserFragment::userId)
    }

    var binding: EventLiveBinding? = null
    var shouldRefresh = false
    var isManager = false

    @JvmField
    val userIdArgument = FragmentArgumentDelegate<Long>()
    private val userId by userIdArgument

    /** The page's user, as the followers screen's pager hands it (its id in the arguments); another screen puts it in the "user" argument. */
    @JvmField
    var user: User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = EventLiveBinding.inflate(inflater, container)
        this.binding = binding
        (binding.follow as UserListView).setLimit(40)
        (binding.follow as UserListView).setDelegate(this)
        // A row opens its user's page: through the host's row listener where it has one (MyFollowersActivity).
        (binding.follow as UserListView).setListener(object : UserListView.Listener {
            override var row: Int by OneShotPropertyDelegate(-1)
            override fun onUserSelected(data: User) {
                openFollowersRow(activity, requireContext(), data)
            }
        })
        (binding.refresh as NetworkRefreshLayout).setOnRefreshListener(this)
        (binding.error as MikkumaErrorView).setOnClickListener { refresh() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh()
    }

    override fun onDestroyView() {
        (binding?.follow as UserListView?)?.setAdapter(null)
        binding = null
        super.onDestroyView()
    }

    /** Loads the list again from its start. */
    override fun refresh() {
        val binding = binding ?: return
        (binding.refresh as NetworkRefreshLayout).setRefreshState(false)
        (binding.follow as UserListView).reset()
    }

    override fun loadMore(cursor: Any?, limit: Any?, callback: LoadDelegate.PageCallback) {
        val context = context
        if (cursor != null || context == null) {
            callback.markAllLoaded()
            return
        }
        ApiClient2(context).execute(PathBuilder.apiUrl((user ?: arguments?.getParcelable<User>("user"))?.id ?: userId, "/v3/user/", "/follower"), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val users = ArrayList((result as JSONObject?)?.optJSONArray("users").mapEachObjectIndexed { _, user -> User(user) })
                showError(false)
                callback.setItems(users)
            }

            override fun onError(error: ApiError) {
                ErrorReporter.report(error, null)
                showError(true)
                callback.markAllLoaded()
            }
        })
    }

    private fun showError(on: Boolean) {
        val binding = binding ?: return
        binding.error?.visibility = if (on) View.VISIBLE else View.GONE
        (binding.follow as UserListView).visibility = if (on) View.GONE else View.VISIBLE
    }
}

/** The followers page's list (null before its view exists). */
val EventLiveBinding.userList: UserListView?
    get() = follow as UserListView?

/**
 * Switches the followers list between its rows and manager editing (GUESS: no body in the tree):
 * in editing the rows take [manageUserResId], else the list's own row.
 */
fun UserListView.configure(manageUserResId: Int, shouldRefresh: Boolean) {
    updateCellLayout(if (shouldRefresh) manageUserResId else R.layout.cell_user_list, false, false)
}

class ManagerListState : ViewModel() {
    var isManagerEditing = false
    var isOnlySuperfans = false
    val refreshEvent = MutableLiveData<Unit>()
    val managerChangedUser = MutableLiveData<User>()
}

/** A followers page's row tap: the host's row listener where it has one (MyFollowersActivity), else the user's page. */
fun openFollowersRow(host: Any?, context: Context, user: User) {
    if (host is FollowersRowListener) host.onUserClick(context, user) else UserNavigator.openUserPage(context, user)
}

/** A followers row's taps (the followers screen's list listener). */
interface FollowersRowListener {
    fun onUserClick(context: Context, user: User)
    fun onUserLongClick(context: Context, user: User)
    fun onUserMenuClick(context: Context, user: User)
    fun onUserItemClick(user: User)
}

/** A followers row's buttons and links. */
interface FollowersActionListener {
    fun onFanclubClick(fanclub: Fanclub)
    fun onFollowClick(user: User)
    fun onTextClick(text: String)
    fun onUserIconClick(user: User)
    fun onUnfollowClick(user: User)
}

/** The followers screen's loading indicator (MultiLambdaDispatcher kind 11's body). */
@Composable
fun MyFollowersActivity.ManagerDialogForMyFollowers() {
    val state by userViewModel.state.collectAsState()
    if (state is FollowersState.Loading) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
