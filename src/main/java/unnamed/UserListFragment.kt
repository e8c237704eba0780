/*
 * Shows a pull-to-refresh user list fed by two view models. onCreateView inflates the layout,
 * binds the list, error layout, spinner and error image, sets refresh, scroll and retry listeners
 * and subscribes to both view models' LiveData. onViewCreated then starts the refresh and the list
 * load, and onDestroyView releases the spinner's listeners and the list adapter.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.tencent.xmagic.R
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.postWhenAlive
import tv.quasalia.widget.FadeDotSpinner
import tv.quasalia.widget.NetworkRefreshLayout
import tv.quasalia.widget.user.UserListView

class UserListFragment : InjectableFragment() {
    private val broadcastViewModel: BroadcastViewModel by viewModels()
    val listViewModel: SettingsViewModel by viewModels()
    lateinit var binding: UserListBinding
    private var userId: Long by FragmentArgumentDelegate<Long>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558740, container, false)
        // Tracks the view whose lookup failed, for the error message below
        var missingId = R.id.content
        // Each lookup is nested in the one before and missingId is set just ahead of it, so the
        // first null view decides which ID the exception names.
        val contentView = view.findViewById<UserListView?>(R.id.content)
        if (contentView != null) {
            missingId = 2131362441
            val errorView = view.findViewById<View?>(2131362441)
            if (errorView != null) {
                val errorLayoutBinding = IncludedLayoutBinding(errorView as ConstraintLayout, 0)
                missingId = 2131362979
                val dotSpinner = view.findViewById<FadeDotSpinner?>(2131362979)
                if (dotSpinner != null) {
                    missingId = 2131363260
                    val errorImage = view.findViewById<MikkumaErrorView?>(2131363260)
                    if (errorImage != null) {
                        // The inflated root is the refresh layout and fills two binding slots; a
                        // root of any other type fails this cast.
                        val refreshLayout = view as NetworkRefreshLayout
                        val userList = UserListBinding(refreshLayout, contentView, errorLayoutBinding, dotSpinner, errorImage, refreshLayout, 3)
                        binding = userList
                        refreshLayout.setOnRefreshListener(RefreshListener(21, refreshLayout, userList, this))
                        // Must follow the assignment above, because setupList reads binding.list.
                        setupList()
                        val parent = parentFragment
                        if (parent != null) {
                            // Runs only when this fragment is nested in a parent fragment.
                            parent.postWhenAlive(UserListRefresher(parent, userList, 1))
                        }
                        contentView.addOnScrollListener(ListScrollListener(this, 11))
                        errorImage.setOnClickListener(RetryClickListener(this, 29))
                        val broadcastVm = broadcastViewModel
                        // Tied to viewLifecycleOwner, so these observers stop with the view and
                        // are added again when a new view is created.
                        broadcastVm.refreshingState.observe(viewLifecycleOwner, ObserverAdapter(18, ListStateObserver(userList, 0)))
                        broadcastVm.listState.observe(viewLifecycleOwner, ObserverAdapter(18, ListStateObserver(userList, 1)))
                        broadcastVm.errorEvent.observeNonNullOn(viewLifecycleOwner, UserListEventHandler(this, 0))
                        val listVm = listViewModel
                        listVm.userUpdatedEvent.observeNonNullOn(viewLifecycleOwner, UserListEventHandler(this, 1))
                        listVm.errorEvent.observeNonNullOn(viewLifecycleOwner, UserListEventHandler(this, 2))
                        listVm.actionEvent.observeNonNullOn(viewLifecycleOwner, UserListEventHandler(this, 3))
                        return refreshLayout
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null; if only the spinner is missing,
        // missingId holds its ID and the message names its resource.
        throw java.lang.NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)))
    }

    /**
     * Clears the spinner animator's update listeners and detaches the list adapter before super
     * tears the view down.
     */
    override fun onDestroyView() {
        (binding.spinner as FadeDotSpinner).animator?.removeAllUpdateListeners()
        (binding.list as UserListView).setAdapter(null)
        super.onDestroyView()
    }

    /**
     * Limits the list to 40, sets its cell layout with the list view model's loading and error
     * values, and installs UserListDelegate.
     */
    fun setupList() {
        val list = binding.list as UserListView
        list.setLimit(40)
        list.updateCellLayout(
            2131558587,
            listViewModel.isLoading,
            listViewModel.hasError
        )
        list.setDelegate(UserListDelegate(this, 24))
    }

    /**
     * Runs after onCreateView returned, so binding is set when the refresh and the list load
     * start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.refreshLayout as NetworkRefreshLayout).startRefresh(false)
        (binding.list as UserListView).load()
    }

    companion object
}
