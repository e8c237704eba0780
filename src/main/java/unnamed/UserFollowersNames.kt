package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.os.Bundle
import tv.quasalia.R
import tv.quasalia.android.UserFollowersActivity
import tv.quasalia.service.data.ManagerInfo
import tv.quasalia.service.data.User
import tv.quasalia.util.ErrorRetryListener
import tv.quasalia.util.NetworkUtils
import tv.quasalia.util.show
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.tab.QuasaliaTabLayout

/*
 * Another user's followers screen's names (UserFollowersActivity), written from their callers (in no file of the
 * tree) unless a merged holder's kind is named: then it is that kind's body, which the activity imports under the
 * holder's name (the holders stay left out: their other kinds need other screens' left-out parts). The screen has
 * one page, the user's followers (the followers screen's page, RankingUserFragment, GET /v3/user/{id}/follower).
 */

/** The screen's tabs (titled by [titleRes]); [ALL] are the tabs it shows. */
enum class TabItem(val titleRes: Int) {
    FOLLOWERS(R.string.followers);

    companion object {
        @JvmField
        val ALL: List<TabItem> = entries
    }
}

/** The screen's pages, one per tab (baseItemId + position as item ids): the followers of the screen's user. */
class TabPagerAdapter(
    private val activity: UserFollowersActivity,
    private val tabs: List<TabItem>,
    private val baseItemId: Long,
) : FragmentStateAdapter(activity) {
    override fun getItemCount() = tabs.size

    override fun getItemId(position: Int) = baseItemId + position

    override fun containsItem(itemId: Long) = itemId - baseItemId in 0 until tabs.size

    override fun createFragment(position: Int): Fragment = RankingUserFragment().apply {
        arguments = Bundle().apply { putParcelable("user", this@TabPagerAdapter.activity.user) }
    }
}

/** MultiTaskHandler's tab titles (its configureTab): each tab's title resource. */
@Suppress("UNUSED_PARAMETER")
class UserFollowersTabTitles(private val activity: UserFollowersActivity, private val tabs: List<TabItem>, kind: Int) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        QuasaliaTabLayout.setTabText(tab, activity.getString(tabs[position].titleRes))
    }
}

/** SwitchedInvoker's kind 27: the screen's [ClickViewModel], the activity's own. */
@Suppress("UNUSED_PARAMETER")
class UserFollowersViewModelLazy(private val activity: UserFollowersActivity, kind: Int) : () -> ClickViewModel {
    override fun invoke(): ClickViewModel = ViewModelProvider(activity)[ClickViewModel::class.java]
}

/** ClickActionListener5's kind 27: the followers help page in a web dialog ("WebDialog"). */
@Suppress("UNUSED_PARAMETER")
class UserFollowersHelpListener(private val activity: UserFollowersActivity, kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        WebDialogs.fromUrl("https://app.example/p/ac5vfmaf").show(activity, "WebDialog")
    }
}

/**
 * The screen's follow state: a user whose follow changed ([followUpdated]), a follow that failed ([followError]), and
 * the help button's listener ([onFollowChanged]). Nothing in the build posts them yet (the rows' follow buttons are in
 * no file).
 */
class ClickViewModel : ViewModel() {
    val followUpdated = MutableLiveData<User>()
    val followError = MutableLiveData<ApiError>()
    var onFollowChanged: View.OnClickListener? = null
    /** A click posted by the screen's click listener (ClickPostListener). */
    @JvmField val clickEvent = MutableLiveData<Unit>()

    /* The followers screen's manager state (MyFollowersActivity's managerViewModel is this class). */
    // The rows start out of manager editing (the month ranking page sets its rows' model on this state).
    val managerEditing = MutableLiveData(false)
    /** The manager counts of the page's user (ManagerListCallback posts them from GET /v5/live_manager/list). */
    @JvmField val managerInfo = MutableLiveData<ManagerInfo?>()
    val managerEvent = MutableLiveData<Any?>()
    var listener: View.OnClickListener? = null
    /** Whether the signed-in user is one of the listed managers. */
    @JvmField val selfIsManager = MutableLiveData<Boolean>()
    /** Whether the signed-in user's level allows the manager functions. */
    @JvmField val managerFunctionAvailable = MutableLiveData<Boolean>()

    /**
     * Loads the managers of [userId] (GET /v5/live_manager/list?liver_user_id=): the answer or the
     * failure goes to the page's ManagerListCallback (kind 0 the JSON, kind 1 the failed response).
     */
    fun load(page: RankingUserListFragment2, userId: Long) {
        val context = page.context ?: return
        ApiClient2(context).getLiveManagers(userId, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                ManagerListCallback(page, 0).invoke(result)
            }

            override fun onError(error: ApiError) {
                ManagerListCallback(page, 1).invoke(tv.quasalia.service.KtApiError(error, false))
            }
        })
    }
}

/** The screen's follow observers (GUESS: no body in the tree): kind 0 refreshes the lists, kind 1 shows the error toast. */
class FollowStateObserver<T>(private val activity: UserFollowersActivity, private val kind: Int) : (T) -> Unit {
    override fun invoke(value: T) {
        if (kind == 0) {
            activity.onUserChanged(value as User)
        } else {
            showErrorToast(activity, activity.getString(R.string.common_error_message))
        }
    }
}

/** Told when a user changed (the screen refreshes its lists). */
interface UserChangeListener {
    fun onUserChanged(user: User)
}

/** Holds the screen as the listener of user changes (nothing in the build tells it yet). */
class UserChangeNotifier : ViewModel() {
    var listener: UserChangeListener? = null
}

/** A followers page that reloads itself (its body is in no file: no page is one yet). */
interface FollowerController {
    fun refresh()
}

/** A page whose list is in a view model (its body is in no file: no page is one yet). */
interface ViewModelResolver {
    val viewModel: Lazy<ViewModel>

    class ListViewModel : ViewModel() {
        val reload = MutableLiveData<EmptySignal>()
    }

    /** The ranking pages' shared state, kept by the activity (RankingUserListFragment's RankingTabs.State). */
    class UserListState : RankingTabs.State()
}

/** The value of a reload signal. */
enum class EmptySignal { INSTANCE }
