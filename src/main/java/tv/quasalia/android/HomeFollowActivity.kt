/*
 * Shows the user's followed users in a three-column grid, where each user can be toggled. It also
 * tracks whether the relevant notifications are enabled. onCreate wires the refresh layout, the
 * error view and two lifecycle-bound event flows, then calls loadInitialData, which launches the
 * view model's load. A FollowUsersLoaded event hands the users to bindFollowUsers, which sets up
 * the adapter and marks every user in followingIds. updateNotificationState runs after that. The
 * other events show toasts or open the app's system settings page.
 */
package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import tv.quasalia.service.data.FollowUser
import tv.quasalia.service.log.ViewHomeFollowLog
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import kotlinx.coroutines.CoroutineScope
import unnamed.ActivityHomeFollowBinding
import unnamed.AnalyticsLogger
import unnamed.BaseActivity
import unnamed.BaseContract
import unnamed.ComposeHelpers
import unnamed.FetchHandler
import unnamed.HomeFollowTitle
import unnamed.FollowAdapter
import unnamed.FollowEvent
import unnamed.FollowStateViewModel
import unnamed.FollowUsersLoaded
import unnamed.HomeFollowViewModel
import unnamed.ItemsProvider
import unnamed.LazyViewModel
import unnamed.OpenAppSettings
import unnamed.ShowError
import unnamed.ShowSuccess
import unnamed.LifecycleState
import unnamed.NotificationChannels
import unnamed.NotificationManagerWrapper
import kotlinx.coroutines.flow.onEach
import unnamed.AnalyticsLogger as ParentDataUtil
import unnamed.ViewClickHandler
import unnamed.ViewModelOwnerProducer
import unnamed.ViewModelScopes
import unnamed.ViewUtils2

class HomeFollowActivity : BaseActivity() {
    /**
     * Inflated lazily from the layout id on first access.
     */
    val binding: ActivityHomeFollowBinding
            by ActivityBindingProperty(2131558456)

    val viewModel: HomeFollowViewModel by LazyViewModel<HomeFollowViewModel>(
        HomeFollowViewModel::class,
        ViewModelOwnerProducer(this, 0),
        ViewModelOwnerProducer(this, 2), // LambdaDispatcher kind 21: the activity's default factory (HomeFollowViewModelFactory and its repository are in no file)
        ViewModelOwnerProducer(this, 1)
    )

    private val followStateViewModel: FollowStateViewModel by LazyViewModel<FollowStateViewModel>(
        FollowStateViewModel::class,
        ViewModelOwnerProducer(this, 3),
        ViewModelOwnerProducer(this, 2),
        ViewModelOwnerProducer(this, 4)
    )

    /**
     * Used by the error view to run the full initial load again.
     */
    private val eventListener = android.view.View.OnClickListener { loadInitialData() } // ComposeHelpers kind 2 (GUESS: the error view's reload)

    fun updateNotificationState(): Unit {
        // Writes into the view model's notificationEnabled, which handleUiEvent refreshes each
        // time users are loaded.
        val notificationEnabled = viewModel.notificationEnabled
        // 端末の通知とミラーリングコメント用チャンネルの両方が有効なときだけ true
        val enabled = if (NotificationManagerWrapper(application).notificationManager.areNotificationsEnabled()) {
            NotificationChannels.isChannelEnabled(application, "MirroringBroadcastComment")
        } else {
            false
        }
        notificationEnabled.setValue(enabled)
    }

    fun loadInitialData(): Unit {
        // Logs the view event on every call, whether from the first load, pull-to-refresh, the
        // error view or refreshEvent.
        ParentDataUtil.send(ViewHomeFollowLog())
        binding.scrollView.scrollY = 0
        // 0 is View.VISIBLE. The spinner is turned on only while the follow container is hidden; a
        // visible list is reloaded without it.
        if (binding.followContainer.getVisibility() != 0) {
            viewModel.refreshing.setValue(true)
        }
        val homeFollowViewModel = viewModel
        // LiveRoomCoroutine kind 10: the view model's load.
        val loadUsers: suspend CoroutineScope.() -> Unit = { homeFollowViewModel.load() }
        // The load runs in the view model's coroutine scope rather than the activity's.
        BaseContract.launch(
            ViewModelScopes.viewModelScope(homeFollowViewModel),
            null,
            null,
            loadUsers as Function2<*, *, *>,
            3
        )
    }

    fun bindFollowUsers(follows: List<FollowUser>): Unit {
        // A new adapter is built for each loaded list, and the grid has three columns.
        val adapter = FollowAdapter(this, follows)
        binding.followList.setAdapter(adapter)
        binding.followList.setLayoutManager(GridLayoutManager(this, 3))
        // MonthRankingListener kind 7 (GUESS): a tap checks or unchecks the user.
        adapter.itemClickListener = { position -> follows[position].id.let { viewModel.followingIds[it] = viewModel.followingIds[it] != true }; adapter.notifyItemChanged(position) }
        binding.followList.setFocusable(false)
        viewModel.followUsers = follows
        val homeFollowViewModel = viewModel
        // Every user starts as true. Users sharing an id collapse into one entry, with the last
        // one kept; LinkedHashMap preserves list order.
        val followingIds = follows.associateBy({ it.id }, { true })
        homeFollowViewModel.followingIds = LinkedHashMap(followingIds)
        // An empty list leaves showFollow and showLoading untouched.
        if (follows.isNotEmpty()) {
            val showFollow = viewModel.showFollow
            showFollow.setValue(true)
            viewModel.showLoading.setValue(true)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding = binding
        // Mirrors the view model's refreshing flag onto the pull-to-refresh spinner.
        viewModel.refreshing.observeNonNullOn(this) { binding.refreshLayout.isRefreshing = it } // NonNullObserver kind 17 (GUESS: the pull-to-refresh spinner)
        binding.actionButton.setOnClickListener(ViewClickHandler(this,
            27))
        // The spinner is stopped right away; loadInitialData turns it back on only when the follow
        // container is hidden.
        binding.refreshLayout.setOnRefreshListener { binding.refreshLayout.isRefreshing = false; loadInitialData() } // RetryListener kind 16 = ActionRunner 16's body
        binding.errorView.setListener(eventListener)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        // One-time UI events are handled only while the activity is RESUMED.
        FetchHandler.launchIn(
            BaseContract.flowWithLifecycle(
                viewModel.uiEvent.onEach { handleUiEvent(it) }, lifecycle, // ObjectCreator + JsonType: onEach with the reference to handleUiEvent
                LifecycleState.RESUMED
            ), ViewUtils2.lifecycleScope(
                this
            )
        )
        // Reload requests are collected from CREATED onward, so they are handled even while the
        // activity is stopped.
        FetchHandler.launchIn(
            BaseContract.flowWithLifecycle(
                viewModel.refreshEvent.onEach { loadInitialData() }, lifecycle, // AnalyticsLogger kind 6 (GUESS: load again)
                LifecycleState.CREATED
            ), ViewUtils2.lifecycleScope(this)
        )
        // The first load starts before the status bar and Compose content are set up.
        loadInitialData()
        setupStatusBar()
        this.binding.topComposeView.setContent { HomeFollowTitle() } // ItemsProvider kind 0 (GUESS: the screen's title)
        this.binding.bottomComposeView.setContent { } // ItemsProvider kind 1: its content is in no file of the tree
    }

    /** The view model's one-time events (FunctionReferenceAdapter kind 1's handler: success and error toasts). */
    fun handleUiEvent(event: FollowEvent) {
        when (event) {
            // As HomeFollowCallback (another version's load callback) does once the users are shown: the notice prompt's state.
            is FollowUsersLoaded -> { bindFollowUsers(event.users); updateNotificationState() }
            is ShowSuccess -> showSuccessToast(this, event.message.getString(this))
            is ShowError -> showErrorToast(this, event.message.getString(this))
            // Opens the system's app-details settings page for the hard-coded package name.
            OpenAppSettings -> startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:tv.quasalia.android")))
        }
    }

    companion object {
        /** The follow screen the hub's follow menu opens (signed-in users only). */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, HomeFollowActivity::class.java)
    }
}
