/*
 * Shows the list of blocked users. A data-bound layout puts the view model's list controller
 * adapter in a RecyclerView and attaches a scroll listener. Seven view model streams are routed to
 * BlockUsersObserver, and each one is told apart by its index. Swipe to refresh reports to an
 * ActivityRefreshListener. viewModel.initialize runs last, after every observer is attached.
 */
package tv.quasalia.android

import android.os.Bundle
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.debounceFirst
import tv.quasalia.util.setupStatusBar
import unnamed.ActivityBlockUsersBinding
import unnamed.ActivityDependencies
import unnamed.ActivityLambdas
import unnamed.ActivityRefreshListener
import unnamed.BaseActivity
import unnamed.BlockUsersObserver
import unnamed.BlockUsersViewModel
import unnamed.LazyValue
import unnamed.ListScrollListener

class BlockUsersActivity : BaseActivity() {

    companion object {}

    lateinit var dependencies: ActivityDependencies

    val binding: ActivityBlockUsersBinding by ActivityBindingProperty(R.layout.activity_block_users)
    val viewModel: BlockUsersViewModel by LazyValue(ActivityLambdas(this, 11))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setupStatusBar()

        // DataBindingのセットアップ
        binding.lifecycleOwner = this
        // Set after lifecycleOwner, so the layout's LiveData expressions update only while the
        // activity is active.
        binding.viewModel = this.viewModel

        // RecyclerViewのセットアップ
        binding.userList.apply {
            // With no item animator, list updates redraw rows in place instead of animating them.
            itemAnimator = null
            adapter = viewModel.listController.adapter
            addOnScrollListener(ListScrollListener(this@BlockUsersActivity, 1))
        }

        viewModel.emptyState.observe(this, BlockUsersObserver(this, 0))
        viewModel.errorState.observe(this, BlockUsersObserver(this, 1))
        viewModel.itemsState.observe(this, BlockUsersObserver(this, 2))
        viewModel.messageEvent.observe(this, BlockUsersObserver(this, 3))
        viewModel.dialogEvent.observe(this, BlockUsersObserver(this, 4))
        viewModel.navigationEvent.observe(this, BlockUsersObserver(this, 5))
        // Click events pass through debounceFirst(500L) before the observer sees them, which
        // spaces out repeated taps.
        viewModel.clickEvent.debounceFirst(500L).observe(this, BlockUsersObserver(this, 6))

        // Refreshのセットアップ
        binding.swipeRefresh.apply {
            setOnRefreshListener(ActivityRefreshListener(this@BlockUsersActivity, 15))
            // Starts with the refresh spinner hidden; only a swipe or a later state change shows
            // it.
            isRefreshing = false
        }

        // Called after every observer is registered, so the view model's first emissions already
        // have receivers.
        viewModel.initialize(this, this)
    }
}
