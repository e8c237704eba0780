package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import tv.quasalia.service.data.FollowUser
import tv.quasalia.service.log.ViewHomeFollowLog
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setupStatusBar
import unnamed.ActivityHomeFollowBinding
import unnamed.AnalyticsLogger
import unnamed.BaseActivity
import unnamed.BaseContract
import unnamed.ComposeContentLambda
import unnamed.ComposeHelpers
import unnamed.FetchHandler
import unnamed.FollowAdapter
import unnamed.FollowStateViewModel
import unnamed.HomeFollowViewModel
import unnamed.ItemsProvider
import unnamed.JsonType
import unnamed.LambdaDispatcher
import unnamed.LazyViewModel
import unnamed.LifecycleState
import unnamed.LiveRoomCoroutine
import unnamed.MonthRankingListener
import unnamed.NonNullObserver
import unnamed.NotificationChannels
import unnamed.NotificationManagerWrapper
import unnamed.ObjectCreator
import unnamed.ParentDataUtil
import unnamed.RetryListener
import unnamed.ViewClickHandler
import unnamed.ViewModelOwnerProducer
import unnamed.ViewModelScopes
import unnamed.ViewUtils2

class HomeFollowActivity : BaseActivity() {
    val binding: ActivityHomeFollowBinding
            by ActivityBindingProperty(2131558456)

    val viewModel: HomeFollowViewModel by LazyViewModel<HomeFollowViewModel>(
        HomeFollowViewModel::class,
        ViewModelOwnerProducer(this, 0),
        LambdaDispatcher(
            this,
            21
        ),
        ViewModelOwnerProducer(this, 1)
    )

    private val followStateViewModel: FollowStateViewModel by LazyViewModel<FollowStateViewModel>(
        FollowStateViewModel::class,
        ViewModelOwnerProducer(this, 3),
        ViewModelOwnerProducer(this, 2),
        ViewModelOwnerProducer(this, 4)
    )

    private val eventListener = ComposeHelpers(this,
        2
    )

    fun updateNotificationState(): Unit {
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
        ParentDataUtil.send(ViewHomeFollowLog())
        // Each load starts from the top of the scroll view.
        binding.scrollView.scrollY = 0
        // 0 is View.VISIBLE. The refreshing flag is set only while the follow container is not
        // shown.
        if (binding.followContainer.getVisibility() != 0) {
            viewModel.refreshing.setValue(true)
        }
        val homeFollowViewModel = viewModel
        // The load runs in the view model's scope, not the activity's.
        BaseContract.launch(
            ViewModelScopes.viewModelScope(homeFollowViewModel),
            null,
            null,
            LiveRoomCoroutine(homeFollowViewModel, null, 10),
            3
        )
    }

    fun bindFollowUsers(follows: List<FollowUser>): Unit {
        val adapter = FollowAdapter(this, follows)
        binding.followList.setAdapter(adapter)
        // Three-column grid.
        binding.followList.setLayoutManager(GridLayoutManager(this, 3))
        adapter.itemClickListener = MonthRankingListener(this,
            adapter, 7
        )
        binding.followList.setFocusable(false)
        viewModel.followUsers = follows
        val homeFollowViewModel = viewModel
        // Every id maps to true. Duplicate ids collapse into one entry, which keeps the position
        // of its first occurrence.
        val followingIds = follows.associateBy({ it.id }, { true })
        homeFollowViewModel.followingIds = LinkedHashMap(followingIds)
        // An empty list leaves showFollow and showLoading as they were. They are never reset to
        // false here.
        if (follows.isNotEmpty()) {
            val showFollow = viewModel.showFollow
            showFollow.setValue(true)
            viewModel.showLoading.setValue(true)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val binding = binding
        viewModel.refreshing.observeNonNullOn(this, NonNullObserver(binding,
            17))
        binding.actionButton.setOnClickListener(ViewClickHandler(this,
            27))
        binding.refreshLayout.setOnRefreshListener(RetryListener(binding, this,
            16))
        binding.errorView.setListener(eventListener)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        // uiEvent is handled only while RESUMED, and refreshEvent from CREATED. This means refresh
        // events still arrive while the activity is stopped.
        FetchHandler.launchIn(
            BaseContract.flowWithLifecycle(
                ObjectCreator(
                    viewModel.uiEvent,
                    JsonType(
                        2,
                        this,
                        HomeFollowActivity::class.java,
                        "handleUiEvent",
                        "handleUiEvent(Ltv/quasalia/viewmodel/HomeFollowViewModel\$UiEvent;)V",
                        4,
                        1
                    ),
                    3
                ), lifecycle,
                LifecycleState.RESUMED
            ), ViewUtils2.lifecycleScope(
                this
            )
        )
        FetchHandler.launchIn(
            BaseContract.flowWithLifecycle(
                ObjectCreator(viewModel.refreshEvent,
                    AnalyticsLogger(this, null, 6
                    ), 3
                ), lifecycle,
                LifecycleState.CREATED
            ), ViewUtils2.lifecycleScope(this)
        )
        loadInitialData()
        setupStatusBar()
        this.binding.topComposeView.setContent(ComposeContentLambda(ItemsProvider(
            this,
            0
        ), -1963718776, true))
        this.binding.bottomComposeView.setContent(
            ComposeContentLambda(ItemsProvider(
            this,
            1
        ), -394094140, true))
    }

    companion object {
        /** The follow screen the hub's follow menu opens (signed-in users only). */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, HomeFollowActivity::class.java)
    }
}
