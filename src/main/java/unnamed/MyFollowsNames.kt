package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager.widget.ViewPager
import org.json.JSONObject
import tv.quasalia.android.MyFollowsActivity
import tv.quasalia.service.data.User
import tv.quasalia.util.mapEachObjectIndexed
import tv.quasalia.widget.NetworkRefreshLayout
import tv.quasalia.widget.user.UserListView

/*
 * The follows screen's names (MyFollowsActivity, its pager MyFollowsPagerAdapter and its one page,
 * UserListFragment2), written from their callers: none of these has a body in the tree.
 */

/** MyFollowsActivity's view binding (activity_my_follows): the CoordinatorLayout root, the header and the pager. */
class MyFollowsBinding(@JvmField val root: View, @JvmField val header: Any, @JvmField val pager: Any, @JvmField val kind: Int)

/** The follows screen's tabs: one page, the users the user follows. */
enum class FollowsTab { FOLLOWING }

/** A fragment pager over the activity's fragment manager that puts itself on a ViewPager. */
abstract class PagerAdapterBase(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Puts the pages on [pager] and, on a first start, shows page [index] (a recreated screen keeps
     * the page the pager restores).
     */
    fun setup(activity: FragmentActivity, pager: ViewPager, index: Int, restored: Boolean) {
        pager.adapter = this
        if (!restored) pager.currentItem = index
    }
}

typealias PagerController = PagerAdapterBase

/** The follows screen's view model: the screen sets itself on it (nothing reads it yet). */
class MyFollowsViewModel : ViewModel() {
    var activity: MyFollowsActivity? = null
}

/** ViewModelProvider's forms: a null factory takes the owner's default factory. */
object ViewModelUtils {
    @JvmStatic
    fun providerOf(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?): ViewModelProvider =
        if (factory == null) ViewModelProvider(owner) else ViewModelProvider(owner, factory)
}

/** A pager page told when it is shown or left. */
interface PageSelectionListener {
    fun onPageSelected()
    fun onPageUnselected()
}

/** A fragment's lazy view model (kind 29: UserListFragment2's UserListViewModel2, scoped to the fragment). */
class LazyProducer(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        29 -> ViewModelProvider(fragment)[UserListViewModel2::class.java]
        else -> throw IllegalArgumentException("LazyProducer kind $kind")
    }
}

/**
 * The followed users page's state: [refreshState] is whether a load runs (null before the first
 * answer), [listState] whether the last load failed (the error view shows then).
 */
class UserListViewModel2 : ViewModel() {
    val refreshState = MutableLiveData<Boolean?>()
    val listState = MutableLiveData<Boolean?>()
}

/**
 * The followed users page's list loader, pull-to-refresh and row listener: GET /v3/user/{id}/follow for
 * the page's user, answered {"users": [User]} (the whole list: a next page ends it). A pull reloads
 * the list (refreshList); a tapped row opens that user's page.
 */
class UserListCallbacks(private val fragment: UserListFragment2) : LoadDelegate, NetworkRefreshLayout.RefreshListener, ScopedStateHolder {

    override fun onHidden() {}

    override fun onDetach() {}

    override fun openUserProfile(userId: Long) {
        val context = fragment.context ?: return
        fragment.startActivity(UserProfileIntents.createIntent(context, userId))
    }

    override fun loadMore(cursor: Any?, limit: Any?, callback: LoadDelegate.PageCallback) {
        if (cursor != null) {
            callback.markAllLoaded()
            return
        }
        val context = fragment.context ?: return callback.markAllLoaded()
        val viewModel = fragment.viewModel
        viewModel.refreshState.value = true
        ApiClient2(context).execute(PathBuilder.apiUrl(fragment.user.id, "/v3/user/", "/follow"), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val users = ArrayList((result as JSONObject?)?.optJSONArray("users").mapEachObjectIndexed { _, user -> User(user) })
                viewModel.listState.value = false
                viewModel.refreshState.value = false
                callback.setItems(users)
            }

            override fun onError(error: ApiError) {
                ErrorReporter.report(error, null)
                viewModel.listState.value = true
                viewModel.refreshState.value = false
                callback.markAllLoaded()
            }
        })
    }

    override fun refresh() {
        fragment.refreshList()
    }
}

/**
 * A task posted on the page's binding once the fragment is alive. Kind 3 (GUESS: no body in the
 * tree): shows the refresh indicator while the first page has not answered yet.
 */
class BindingTask(private val fragment: UserListFragment2, private val binding: EventLiveBinding, private val kind: Int) :
    (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        if (kind == 3 && fragment.viewModel.refreshState.value != false) {
            (binding.refresh as NetworkRefreshLayout).setRefreshState(true)
        }
    }
}

/**
 * Applies the followed users page's state to its views: kind 0 the refresh indicator, kind 1 the
 * error view (shown over the list while the last load failed).
 */
class ListStateHandler(private val binding: EventLiveBinding, private val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        val on = value == true
        when (kind) {
            0 -> (binding.refresh as NetworkRefreshLayout).setRefreshState(on)
            else -> {
                binding.error?.visibility = if (on) View.VISIBLE else View.GONE
                (binding.follow as UserListView).visibility = if (on) View.GONE else View.VISIBLE
            }
        }
    }
}

/** A fragment companion's marker (kind = the fragment it stands for; nothing reads it yet). */
class FragmentCompanion(@JvmField val kind: Int)
