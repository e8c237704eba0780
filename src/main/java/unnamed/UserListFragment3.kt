/*
 * Builds a pull-to-refresh screen that lists users and loads them through the view model.
 * onCreateView inflates the binding, configures the list view, and wires refresh, error-retry and
 * tap handlers. It also observes the view model's statuses and user list, plus the adapter's cell
 * events. onViewCreated then starts the first load, so the observers are registered before data
 * arrives.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.observe
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.postWhenAlive
import tv.quasalia.widget.NetworkRefreshLayout
import tv.quasalia.widget.user.UserListView

class UserListFragment3: InjectableFragment() {

    companion object {}

    private var userId: Long by FragmentArgumentDelegate()

    private val viewModel: LiveUserListViewModel by viewModel()

    private val adapter: UserListAdapter by viewModel(owner = { this })

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: EventLiveBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = EventLiveBinding.inflate(inflater, container).also { this.binding = it }

        with(binding.refreshLayout as NetworkRefreshLayout) {
            setOnRefreshListener {
                // The indicator is cleared at once, and the list view's own refresh drives the
                // reload.
                isRefreshing = false
                (binding.userListView as UserListView).refresh()
            }
        }

        with(binding.userListView as UserListView) {
            // The limit 40 and the layout resource id are passed to the list view unchanged.
            setLimit(40)
            updateCellLayout(2131558612, false, false)
            setDelegate {
                // 一覧タップでプロフを表示
                startActivity(intentFor<UserProfileActivity>(UserProfileActivity.KEY_USER_ID to it.user.id))
            }
            addOnScrollListener(UserListScrollVisibilityListener(this@UserListFragment3))
        }

        // Nested scrolling follows the parent's visibility, read once when the posted block runs;
        // without a parent fragment the setting is left unchanged.
        parentFragment?.let { parent ->
            parent.postWhenAlive {
                (binding.userListView as UserListView).isNestedScrollingEnabled = parent.isVisible
            }
        }

        (binding.errorView as MikkumaErrorView).setOnClickListener {
            // Tapping the error view retries the load.
            viewModel.load()
        }

        // Observers are bound to viewLifecycleOwner, so they stop when this view is destroyed.
        viewModel.refreshStatus.observe(viewLifecycleOwner) {
            (binding.refreshLayout as NetworkRefreshLayout).setStatus(it)
        }
        viewModel.status.observe(viewLifecycleOwner) {
            (binding.errorView as MikkumaErrorView).setStatus(it)
        }

        viewModel.users.observeNonNullOn(viewLifecycleOwner) {
            // Each emitted list replaces the adapter's users and ends the refresh indicator.
            adapter.users = it
            (binding.refreshLayout as NetworkRefreshLayout).isRefreshing = false
        }
        adapter.delegate.observeNonNullOn(viewLifecycleOwner) {
            // Only OnSelect events open a conversation; other events are ignored, and the user
            // passed on is a UserShort copy of five fields plus the giftable flag.
            if (it is UserCellEvent.OnSelect) {
                with(it.userCell.user) {
                    startActivity(intentFor<ConversationActivity>(
                            ConversationActivity.KEY_USER to UserShort(
                                    id = id,
                                    userName = userName,
                                    displayName = displayName,
                                    colorOfName = colorOfName,
                                    isCheering = isCheering
                            ),
                            ConversationActivity.KEY_USER_GIFTABLE to it.userCell.isGiftable
                    ))
                }
            }
        }

        // The cast throws ClassCastException if the root is of another type.
        return binding.root as NetworkRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.refreshLayout as NetworkRefreshLayout).startLoading(autoRefresh = false)
        (binding.userListView as UserListView).refresh()
    }
}
