/*
 * Shows a month ranking list that reloads from three sources: pull-to-refresh, the view model's
 * retry hook and an initial load posted after the view is built. Each reload marks the list as
 * loading, resets the view model and requests the ranking for userId. Items from the view model
 * are added to the list, and any refresh-state value hides the refresh progress.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.postWhenAlive
import tv.quasalia.widget.NetworkRefreshLayout
import tv.quasalia.widget.user.MonthRankingUserListView

class MonthRankingFragment2 : Fragment() {
    companion object {
        /** The arguments' properties, by which EventPagerAdapter (Java) sets them. */
        @JvmField
        val properties: Array<kotlin.reflect.KProperty<*>> = arrayOf(MonthRankingFragment2::userId, MonthRankingFragment2::myUserId)
    }

    /** The user's and the viewer's ids, set by EventPagerAdapter kind 0 through [properties]. */
    @JvmField val userIdArg = FragmentArgumentDelegate<Long>()
    @JvmField val monthArg = FragmentArgumentDelegate<Long>()

    private var userId: Long by userIdArg
    private var myUserId: Long by monthArg

    /**
     * Built directly rather than through a provider, so each fragment instance has its own view
     * model.
     */
    val viewModel: MonthRankingViewModel by lazy {
        MonthRankingViewModel(requireActivity().application)
    }

    private val model: MonthRankingUserListModel by lazy {
        MonthRankingUserListModel()
    }

    lateinit var binding: MonthRankingFragmentBinding

    /**
     * The loading state is set and the view model reset before the request starts, so new results
     * do not follow stale ones.
     */
    private fun loadRanking() {
        binding.rankingList.currentPagingState = LoadState10.LOADING
        viewModel.resetRanking()
        viewModel.loadRanking(this, userId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // create binding
        val binding = DataBindingUtil.inflate<MonthRankingFragmentBinding>(
            inflater,
            R.layout.month_ranking_fragment,
            container,
            false
        )
        // Stored before any listener is set, because loadRanking reads this field.
        this.binding = binding

        binding.lifecycleOwner = viewLifecycleOwner
        val refreshLayout: NetworkRefreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener { loadRanking() }

        // setup ranking list view
        val rankingList: MonthRankingUserListView = binding.rankingList
        rankingList.listener = RankingEventListener(this)
        // The first load is deferred through postWhenAlive instead of running during view
        // creation.
        postWhenAlive { loadRanking() }
        rankingList.setModel(model)
        // Clicks on model items go to the same listener as the list view.
        model.clickHandler = rankingList.listener

        // setup view model
        viewModel.also { vm ->
            vm.onRetry = { loadRanking() }

            // Observing on viewLifecycleOwner ends these observers with the view, not with the
            // fragment.
            vm.items.observeNonNullOn(viewLifecycleOwner) { binding.rankingList.addItems(it) }
            // Any emitted value hides the progress, whatever it holds.
            vm.refreshState.observeNonNullOn(viewLifecycleOwner) {
                binding.refreshLayout.showProgress(false)
            }
        }

        // bind view model
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.showProgress(false)
    }
}
