/*
 * Fragment that shows a ranking user list for an id read from its arguments, with an
 * activity-scoped ClickViewModel as the binding's data source. The list loads on the first
 * initialize callback, which autoRefresh limits to once, and again on error retry and
 * pull-to-refresh. The user and the manager flag are filled in from observed live data, and the
 * flag also survives through the saved-state bundle. The binding exists only between onCreateView
 * and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import tv.quasalia.R
import tv.quasalia.service.data.User
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.observeOn
import tv.quasalia.util.postWhenAlive
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.user.RankingUserListView

class RankingUserListFragment2 : Fragment() {
    @JvmField var binding: RankingUserViewHolder? = null

    /**
     * Scoped to the activity, so fragments of the same activity share one instance; it is created
     * on first access and needs the fragment to be attached.
     */
    @JvmField val viewModelLazy = lazy {
        ViewModelProvider(requireActivity()).get(ClickViewModel::class.java)
    }
    private val viewModel: ClickViewModel by viewModelLazy

    /**
     * Starts true and is cleared after the first automatic load, so repeated initialize callbacks
     * do not reload.
     */
    @JvmField var autoRefresh = true

    @JvmField var managerFunctionAvailable = false

    private val id: Long by FragmentArgumentDelegate()

    @JvmField var user: User? = null

    fun observeViewModel() {
        val lifeCycleAwareLiveData = DelayedLifecycleObserver(this, 6)

        lifeCycleAwareLiveData.user.observeOn(this) { loadedUser ->
            user = loadedUser
        }
        lifeCycleAwareLiveData.managerFunctionAvailable.observeOn(this) { available ->
            managerFunctionAvailable = available
        }
        // If the fragment is detached, the observers stay registered but no initial load is
        // started.
        val activity = activity ?: return
        lifeCycleAwareLiveData.initialize(activity) {
            if (autoRefresh) {
                viewModel.load(this, id)
                autoRefresh = false
            }
        }
    }

    fun showError(apiError: ApiError?) {
        // The binding may already be null here, in which case only the toast is shown.
        binding?.refreshLayout?.showErrorState(true)
        context?.let { ctx ->
            val fallback = getString(R.string.error_message_common)
            // Falls back to the common error message when the response body yields no message.
            val message = JsonUtils.extractErrorMessageIfExist(apiError?.responseBody(), fallback)
            showErrorToast(ctx, message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val vh = DataBindingUtil.inflate<RankingUserViewHolder>(
            inflater, R.layout.fragment_ranking_user_list, container, false
        )
        binding = vh
        vh.userList.configure(R.layout.view_viewer_list_item)
        // Scrolls back to the top once the posted action runs.
        postWhenAlive {
            vh.userList.scrollToPosition(0)
        }
        // Binds to the view lifecycle, not the fragment's, so observation ends when the view is
        // destroyed.
        vh.setLifecycleOwner(viewLifecycleOwner)
        vh.setDataSource(viewModel)
        // Retry shows the loading state before reloading; pull-to-refresh below reloads without
        // touching it.
        vh.setErrorRetryListener {
            vh.refreshLayout.showLoadingState(true)
            viewModel.load(this, id)
        }
        vh.refreshLayout.setOnRefreshListener { viewModel.load(this, id) }
        return vh.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.refreshLayout?.showLoadingState(true)
        observeViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onViewStateRestored.
        outState.putBoolean("isManagerFunctionAvailable", managerFunctionAvailable)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle, as on a first launch, leaves the flag false.
        managerFunctionAvailable = savedInstanceState?.getBoolean("isManagerFunctionAvailable", false) ?: false
        binding?.refreshLayout?.showContentState(false)
    }

    override fun onDestroyView() {
        // Detaching the adapter before dropping the binding stops the list from keeping it after
        // the view is gone.
        binding?.userList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    companion object
}
