/*
 * A ranking page fragment built on RankingMeta. It supplies the binding inflater, loads items
 * through the lazily created RankingListViewModel using the id argument, and passes each received
 * user list to the list view. setupViews configures the list, posts a ParentAliveAction on the
 * parent fragment, and attaches a click listener and a scroll listener. It also observes the
 * ranking state's data, the view model's two mediators and its loading state, then calls
 * afterViewsSetUp.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import tv.quasalia.service.data.RankingUser
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.postWhenAlive

class RankingUserListFragment : RankingMeta<List<RankingUser>, RankingUserListBinding>() {
    companion object {
        /** The argument properties the pagers set (ModeFragmentAdapter): [0] the page's id. */
        @JvmField
        val delegates: Array<kotlin.reflect.KProperty<*>> = arrayOf(RankingUserListFragment::id)
    }

    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> RankingUserListBinding =
        RankingUserListBinding::inflate
    /**
     * viewModel and rankingState differ only in RankingListInit's second argument; each value is
     * cast to its type where it is used, so a mismatch throws at that point.
     */
    private val viewModel = lazy(RankingListInit(this, 0))
    private val rankingState = lazy(RankingListInit(this, 1))
    @JvmField
    val userIdArgument = FragmentArgumentDelegate<Long>()
    private val id by userIdArgument

    /**
     * The refresh parameters are passed through unchanged together with the page's id argument.
     */
    override fun loadItems(refresh: NotificationParams) {
        (viewModel.value as RankingListViewModel).loadData(this, id, refresh)
    }

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RankingUserListBinding {
        return inflate
    }

    override fun bindData(binding: RankingUserListBinding, data: List<RankingUser>) {
        binding.userList.setData(data)
    }

    override fun setupViews(binding: RankingUserListBinding) {
        val userList = binding.userList
        userList.configure(2131558617)
        // Without a parent fragment, no ParentAliveAction is posted.
        parentFragment?.let { parent ->
            parent.postWhenAlive(ParentAliveAction(parent, binding, 12))
        }
        // Every observer here is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed even if the fragment lives on.
        rankingStateValue().rankingData.observeNonNullOn(viewLifecycleOwner, BindingObserver(binding, 0))
        binding.actionButton.setOnClickListener(BindingClickListener(binding, 0))
        (viewModel.value as RankingListViewModel).secondaryMediator
            .observe(viewLifecycleOwner, ObserverAdapter(28, BindingObserver(binding, 1)))
        (viewModel.value as RankingListViewModel).primaryMediator
            .observe(viewLifecycleOwner, ObserverAdapter(28, BindingObserver(binding, 2)))
        (viewModel.value as RankingListViewModel).loadingState
            .observeNonNullOn(viewLifecycleOwner, FragmentObserver(this, 25))
        userList.addOnScrollListener(RankingListScrollListener(this, binding))
        afterViewsSetUp()
    }

    override fun scrollToTop(binding: RankingUserListBinding) {
        binding.userList.scrollToPosition(0)
    }

    fun rankingStateValue(): RankingTabs.State {
        return rankingState.value as RankingTabs.State
    }
}
