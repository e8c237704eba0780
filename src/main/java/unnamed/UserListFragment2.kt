/*
 * Fragment that shows users in a UserListView (capped at 40) inside a pull-to-refresh layout, plus
 * an error view that reloads on click. It registers with the event hub while its view exists, and
 * follow or unfollow events reset the list. Two view-model LiveData streams drive the binding
 * through ListStateHandler in two modes. refreshList is the single reset path, used on view
 * creation, pull-to-refresh, error clicks and the events.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.quasalia.android.common.MikkumaErrorView
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.postWhenAlive
import tv.quasalia.widget.NetworkRefreshLayout
import tv.quasalia.widget.user.UserListView
import tv.quasalia.service.data.User
import org.greenrobot.eventbus.Subscribe as EventHandler

class UserListFragment2 : BaseFragment(), PageSelectionListener {

    /**
     * The view model is only created when viewModel is first read; the getter casts it to
     * UserListViewModel2.
     */
    private val viewModelLazy = lazy(LazyProducer(this, 29))
    var user: User by FragmentArgumentDelegate()
    private lateinit var binding: EventLiveBinding

    val viewModel: UserListViewModel2
        get() = viewModelLazy.value as UserListViewModel2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registration here pairs with the unregister in onDestroyView, so events reach the
        // fragment only while its view exists.
        EventHub.getDefault().register(this)
        val binding = EventLiveBinding.inflate(inflater, container).apply {
            // The field is set inside apply, before the callbacks and posted task are wired, so
            // later calls such as refreshList can read binding.
            binding = this
            (follow as UserListView).setLimit(40)
            (follow as UserListView).setDelegate(UserListCallbacks(this@UserListFragment2))
            (follow as UserListView).listener = UserListCallbacks(this@UserListFragment2)

            postWhenAlive(BindingTask(this@UserListFragment2, this, 3))
            //引っ張って更新
            (refresh as NetworkRefreshLayout).setOnRefreshListener(UserListCallbacks(this@UserListFragment2))

            (error as MikkumaErrorView).setOnClickListener { refreshList() } // ClickActionListener5 kind 1
        }

        //ユーザー一覧を監視
        viewModel.refreshState.observe(viewLifecycleOwner, ObserverAdapter(20, ListStateHandler(binding, 0)))
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed, not the
        // fragment.
        viewModel.listState.observe(viewLifecycleOwner, ObserverAdapter(20, ListStateHandler(binding, 1)))

        return binding.root as NetworkRefreshLayout
    }

    override fun onDestroyView() {
        (binding.follow as UserListView).setAdapter(null)
        // Unregistering before super keeps a late follow event from calling refreshList on a
        // torn-down view.
        EventHub.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts from a reset list with the refresh indicator cleared.
        refreshList()
    }

    fun refreshList() {
        (binding.refresh as NetworkRefreshLayout).setRefreshState(false)
        (binding.follow as UserListView).reset()
    }

    //ユーザーをアンフォローしたのでリストを更新する
    @EventHandler
    fun onUserUnfollow(unFollow: UserUnfollowEvent) {
        // A follow change made elsewhere makes the shown list stale, so both events take the same
        // reset path.
        refreshList()
    }

    @EventHandler
    fun onUserfollow(follow: UserFollowEvent) {
        refreshList()
    }

    // インターフェースの実装
    override fun onPageSelected() {

    }

    /**
     * Page changes need no handling; both callbacks are left empty.
     */
    override fun onPageUnselected() {

    }

    companion object {
        @JvmField
        val instance = FragmentCompanion(24)
    }
}
