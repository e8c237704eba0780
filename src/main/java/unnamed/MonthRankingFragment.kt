/*
 * Shows the monthly ranking list in a swipe-to-refresh paging view. Its three models and the group
 * id come from ViewModelFactoryProvider2 with selectors 1 to 3 and 0, and are cast on first use.
 * onCreateView inflates the binding and wires the refresh, paging, retry and click handlers. It
 * then observes ranking, load and refresh state, sort data and refresh events, and posts the first
 * load. onViewCreated picks the starting page only when there is no saved state, so a restored
 * fragment keeps its page.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import tv.quasalia.service.data.fanrank.MonthRankingPage
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.ErrorRetryListener
import tv.quasalia.util.postWhenAlive

class MonthRankingFragment : Fragment() {
    lateinit var binding: MonthRankingBinding
    private val rankingViewModel: SuperfanRankViewModel2 by lazy { ViewModelFactoryProvider2(this, 1).invoke() as SuperfanRankViewModel2 }
    val sortViewModel: MonthRankViewModel by lazy { ViewModelFactoryProvider2(this, 2).invoke() as MonthRankViewModel }
    val pagingViewModel: RankingPagingModel by lazy { ViewModelFactoryProvider2(this, 3).invoke() as RankingPagingModel }
    /**
     * Read lazily on the first load, so selector 0 must yield a Long or the cast throws there.
     */
    private val groupId: Long by lazy { ViewModelFactoryProvider2(this, 0).invoke() as Long }

    /**
     * A null isRefreshing value counts as not refreshing.
     */
    fun updateRefreshing() {
        binding.refreshLayout.setRefreshing(requireRankingViewModel().isRefreshing.value == true)
    }

    fun requirePagingViewModel(): RankingPagingModel {
        return pagingViewModel
    }

    fun requireRankingViewModel(): SuperfanRankViewModel2 {
        return rankingViewModel
    }

    /**
     * Shared by swipe-to-refresh and the retry handler; the paging view is set to LOADING before
     * the request, so it shows progress until load state arrives.
     */
    fun loadFirstPage() {
        binding.pagingView.currentPagingState = LoadState10.LOADING
        requireRankingViewModel().loadRanking(this, groupId)
    }

    fun hideRefreshing() {
        binding.refreshLayout.setProgressVisible(false)
    }

    override fun onCreateView(loadState: LayoutInflater, result: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<MonthRankingBinding>(loadState, R.layout.month_ranking, result, false)
        binding.setLifecycleOwner(getViewLifecycleOwner())
        binding.setViewModel(sortViewModel)
        val generalSwipeToRefresh = binding.refreshLayout
        // The ranking is reset before loadFirstPage requests it again.
        generalSwipeToRefresh.setOnRefreshListener { requireRankingViewModel().resetRanking(); generalSwipeToRefresh.showRefreshing(false); loadFirstPage() }
        val scrollableFunctions = binding.pagingView
        scrollableFunctions.listener = MonthRankingPageListener(this)

        // The first load is deferred through postWhenAlive and repeats loadFirstPage's steps
        // inline.
        postWhenAlive { binding.pagingView.currentPagingState = LoadState10.LOADING; requireRankingViewModel().loadRanking(this@MonthRankingFragment, groupId) }

        requireRankingViewModel().loadMoreHandler = ErrorRetryListener { loadFirstPage() }
        requireRankingViewModel().rankingList.observeNonNullOn(getViewLifecycleOwner(), ManagerCountHandler(this, 0))
        requireRankingViewModel().loadState.observeNonNullOn(getViewLifecycleOwner(), BindingObserver(this, binding))
        requireRankingViewModel().refreshState.observeNonNullOn(getViewLifecycleOwner(), BindingObserver(binding, this))

        requireRankingViewModel().clickHandler = ClickDispatcher(this, 28)

        binding.setRankingViewModel(requireRankingViewModel())
        // updateRefreshing and hideRefreshing read this lateinit field and would throw if they ran
        // before this assignment.
        this.binding = binding

        sortViewModel.sortData.observeNonNullOn(getViewLifecycleOwner(), ManagerCountHandler(this, 1))
        sortViewModel.refreshEvent.observeNonNullOn(getViewLifecycleOwner(), ManagerCountHandler(this, 2))

        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            // An initial_sort argument that matches a SortOption key selects that option's page; a
            // missing argument or an unknown key falls back to SUPERFAN.
            requireRankingViewModel().selectedPage.value = arguments?.getString("initial_sort").let { arg ->
                if (arg != null) {
                    SortOption.options.find { it.key == arg }?.page
                } else {
                    null
                }
            } ?: MonthRankingPage.SUPERFAN
        }
        // The refresh progress is hidden on every view creation, including restores.
        hideRefreshing()
    }
}
