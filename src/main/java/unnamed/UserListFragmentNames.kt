package unnamed

import android.app.Application
import android.view.View
import tv.quasalia.util.mapEachObjectIndexed
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import tv.quasalia.android.UserActivity
import tv.quasalia.service.data.User
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.NetworkRefreshLayout
import tv.quasalia.widget.user.UserListView

/*
 * Names that UserListFragment (a user's fans: the users who follow the user) reads and that no file of the tree
 * holds, written in their plainest working form. GUESS where no caller shows the body.
 */

/**
 * The fan list's load (UserListFragment's first view model): [refreshingState] while the first page loads,
 * [listState] true when the last load failed, [errorEvent] a failed load's message. The fans are the users
 * who follow the user (GET /v3/user/{id}/follower, answered {"users": [User]}, the whole list at once).
 */
class BroadcastViewModel(application: Application) : AndroidViewModel(application) {
    val refreshingState = MutableLiveData(false)
    val listState = MutableLiveData(false)
    val errorEvent = MutableLiveData<String>()

    /** Loads the page after [cursor] (null: the first) into [callback]; the list has one page. */
    fun loadFans(userId: Long, cursor: Any?, callback: LoadDelegate.PageCallback) {
        if (cursor != null) {
            callback.markAllLoaded()
            return
        }
        refreshingState.value = true
        ApiClient2(getApplication()).execute(PathBuilder.apiUrl(userId, "/v3/user/", "/follower"), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val users = ArrayList((result as JSONObject?)?.optJSONArray("users").mapEachObjectIndexed { _, user -> User(user) })
                refreshingState.value = false
                listState.value = false
                callback.setItems(users)
            }

            override fun onError(error: ApiError) {
                refreshingState.value = false
                listState.value = true
                errorEvent.value = getApplication<Application>().getString(tv.quasalia.android.R.string.common_error_message)
                callback.markAllLoaded()
            }
        })
    }
}

/** An included layout's binding: its root (the fan list's header). */
class IncludedLayoutBinding(@JvmField val root: ConstraintLayout, @JvmField val kind: Int)

/** The list's rows from the start again (DispatchingCallback kind 21's refreshList body). */
fun UserListView.resetItems() = reset()

/** UserListFragment's pull-to-refresh (kind 21): the spinner stops, the rows go and the list loads again. */
fun RefreshListener(kind: Int, layout: NetworkRefreshLayout, binding: UserListBinding, fragment: UserListFragment): RefreshListener =
    RefreshListener {
        layout.showRefreshing(false)
        (binding.userList as UserListView).resetItems()
        fragment.setupList()
    }

/**
 * Posted on the fan list's parent once it is alive (kind 1): the page's pull-to-refresh is on (GUESS; the
 * parent's click turns it off again, ClickDispatcher's default kind).
 */
class UserListRefresher(private val parent: Fragment, private val binding: UserListBinding, private val kind: Int) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        (binding.refreshLayout as NetworkRefreshLayout).setRefreshEnabled(parent.isAdded)
    }
}

/** The fan list's scroll (kind 11): pull-to-refresh only while the list is at its top (GUESS). */
fun ListScrollListener(fragment: UserListFragment, kind: Int): RecyclerView.OnScrollListener =
    object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (fragment.binding.refreshLayout as NetworkRefreshLayout).setRefreshEnabled(!recyclerView.canScrollVertically(-1))
        }
    }

/** The fan list's error view tapped (kind 29): the list loads again from its start. */
fun RetryClickListener(fragment: UserListFragment, kind: Int): View.OnClickListener = View.OnClickListener {
    val binding = fragment.binding
    (binding.refreshLayout as NetworkRefreshLayout).startRefresh(true)
    (binding.list as UserListView).resetItems()
}

/** The fan list's load states: kind 0 the refresh spinner, kind 1 the error view (true: the load failed). */
class ListStateObserver(private val binding: UserListBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val on = value == true
        if (kind == 0) {
            (binding.refreshLayout as NetworkRefreshLayout).showRefreshing(on)
            binding.spinner.visibility = View.GONE
        } else {
            binding.errorImage.visibility = if (on) View.VISIBLE else View.GONE
            (binding.list as UserListView).visibility = if (on) View.GONE else View.VISIBLE
        }
    }
}

/**
 * The fan list's events: kinds 0 and 2 a failed request's message (a toast), 1 a user changed (its row is
 * redrawn with it), 3 a user picked (their page opens).
 */
class UserListEventHandler(private val fragment: UserListFragment, private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0, 2 -> showErrorToast(fragment.context, value.toString())
            1 -> {
                val user = value as User
                val list = fragment.binding.list as UserListView
                val index = list.getDataSet().indexOfFirst { (it as? User)?.id == user.id }
                if (index >= 0) {
                    list.data[index] = user
                    list.adapter?.notifyItemChanged(index)
                }
            }
            else -> fragment.startActivity(UserActivity.createIntent(fragment.requireContext(), (value as User).id))
        }
    }
}

/** The fan list's pages (kind 24): the fans of the page's user ("userId" argument) through its view model. */
class UserListDelegate(private val fragment: UserListFragment, private val kind: Int) : LoadDelegate {
    override fun loadMore(cursor: Any?, limit: Any?, callback: LoadDelegate.PageCallback) {
        val viewModel = ViewModelProvider(fragment)[BroadcastViewModel::class.java]
        viewModel.loadFans(fragment.requireArguments().getLong("userId"), cursor, callback)
    }
}
