/*
 * Shows the signed-in user's page: a toolbar menu, a pull-to-refresh layout, a live-archive view
 * and a Compose cover-image editor, all fed by a page view model scoped to this fragment. Movie,
 * follow, coin and medal events from the event bus only raise needsReload; the next onResume
 * clears it and refreshes, while a Follow event from the activity-scoped follow view model
 * refreshes at once. Navigation events from the page view model are handled only while resumed,
 * and the archive reaches its view only while the view is started. The activity-result launchers
 * are fields, so they are registered before the fragment is created.
 */
package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.EventBus
import org.greenrobot.eventbus.Subscribe
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.observeNonNullOn
import unnamed.CoinUsedEvent
import unnamed.MedalUsedEvent
import unnamed.MovieUpdateEvent
import unnamed.MyPageBinding
import unnamed.RoomInfo
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.UserPageActions
import unnamed.MyPageMenuListener as UserPageCallbacks
import unnamed.UserPageLiveArchiveViewModel
import unnamed.UserPageObservers
import unnamed.MyPageViewModel as UserPageViewModel
import unnamed.UserUnfollowEvent
import unnamed.ProfileNavigation
import unnamed.openProfileTarget
import unnamed.PostMovieNavigation
import unnamed.openPostMovies
import unnamed.AccountSectionNavigation
import unnamed.openAccountTarget
import unnamed.TheOneAndOnlyTheme

class UserPageFragment : Fragment() {

    lateinit var binding: MyPageBinding
    var needsReload = false

    /**
     * The page's view model is scoped to this fragment, so its sections (the child fragments, which
     * take it from their parent) share it; the follow view model is scoped to the activity.
     * NewInstanceFactory needs a no-argument constructor.
     */
    val liveArchiveViewModel: UserPageViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    private val followViewModel: UserPageLiveArchiveViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { ViewModelProvider.NewInstanceFactory() }
    )

    /**
     * Lazy, so requireActivity is called only after attach; taken from the activity's view-model
     * store, it is shared through that store rather than owned by this fragment.
     */
    private val entranceViewModel: EntranceActivity.EntranceViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EntranceActivity.EntranceViewModel::class.java)
    }

    var firstResume = true

    val menuItemClickListener = UserPageCallbacks(this, 5)

    /**
     * registerForActivityResult must run before the fragment is created, which field initializers
     * satisfy; each launcher hands its result to a UserPageCallbacks with its own kind.
     */
    val profileEditLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UserPageCallbacks(this, 6))
    val movieEditLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UserPageCallbacks(this, 7))
    val coinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UserPageCallbacks(this, 1))
    val medalLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UserPageCallbacks(this, 2))
    val followLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UserPageCallbacks(this, 3))
    val settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UserPageCallbacks(this, 4))
    val accountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UserPageCallbacks(this, 1))
    /** The maintenance screen's launcher (ScreenEventCollector kind 9, a 503 answer); its result is not read. */
    val firstResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /** A load of the page's user in flight; ScreenEventCollector kind 9 clears it once the answer came. */
    var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CrashlyticsLogger.log("ScreenName : ${UserPageFragment::class.java.simpleName}", true)

        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below get
        // events from creation to destruction, also while the view is gone; they only set a flag,
        // so they never touch the binding.
        EventBus.getDefault().register(this)

        // Observed with the fragment, not its view, as owner, so these observers live from
        // onCreate to onDestroy.
        with(entranceViewModel) {
            loggedInEvent.observeNonNullOn(this@UserPageFragment, UserPageObservers(this@UserPageFragment, 0)) // entranceEvent = loggedInEvent

            reloadEvent.observeNonNullOn(this@UserPageFragment, UserPageObservers(this@UserPageFragment, 1))
        }

        with(liveArchiveViewModel) {
            // flowWithLifecycle collects only while RESUMED and stops collecting below it, so
            // navigation is never started from a paused page.
            eventFlow
                .onEach { event ->
                    when (event) {
                        is UserPageViewModel.Event.MovieEdited -> {
                            // An edited movie is opened through the entrance view model as Rooms
                            // built from that movie.
                            entranceViewModel.open(Rooms(movie = event.movie))
                        }
                        is ProfileNavigation -> openProfileTarget(event)
                        is PostMovieNavigation -> openPostMovies()
                        is AccountSectionNavigation -> openAccountTarget(event)
                    }
                }
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .launchIn(lifecycleScope)
        }

        with(followViewModel) {
            // Only Follow events matter here; as they are collected only while resumed, the
            // binding that stopRefreshAndReload touches exists when it runs.
            liveArchiveEvents
                .onEach { event ->
                    if (event is LiveArchiveRepository.Event.Follow) {
                        stopRefreshAndReload()
                    }
                }
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .launchIn(lifecycleScope)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With the view's lifecycle as owner, the layout's LiveData bindings stop observing when
        // the view is destroyed, not only when the fragment is.
        binding = DataBindingUtil.inflate<MyPageBinding>(inflater, 2131558754, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        binding.apply {
            refreshLayout.setOnRefreshListener(UserPageCallbacks(this@UserPageFragment, 0))

            val pageViewModel = liveArchiveViewModel
            // Collected in the view's scope, so the collection ends with the view; each emitted
            // value drives the spinner, true showing it and false hiding it.
            viewLifecycleOwner.lifecycleScope.launch {
                pageViewModel.loadingFlow.collect {
                    binding.refreshLayout.setRefreshing(it)
                }
            }
            // Gives the layout expressions the same page view model that the code above uses.
            viewModel = pageViewModel

            liveArchiveView.apply {
                onClickArchive = UserPageObservers(this@UserPageFragment, 2)

                onClickMore = UserPageActions(this@UserPageFragment, 0)
            }

            composeView.apply {
                // Disposes the composition when the view's lifecycle is destroyed, so a
                // back-stacked fragment that recreates its view builds a fresh one.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                setContent {
                    TheOneAndOnlyTheme {
                        // Receives the fragment's lifecycleScope, which outlives the view.
                        EditCoverImageScaffold(liveArchiveViewModel, lifecycleScope)
                    }
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            inflateMenu(R.menu.user_page)
            setOnMenuItemClickListener(menuItemClickListener)
        }

        with(liveArchiveViewModel) {
            // Null archives are skipped; each non-null one replaces the view's archive, collected
            // only while the view is started and resumed again after a stop.
            archiveState
                .filterNotNull()
                .onEach { archive ->
                    binding.liveArchiveView.liveArchive = archive
                }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun onResume() {
        super.onResume()

        if (firstResume) {
            binding.refreshLayout.setRefreshing(true)
            liveArchiveViewModel.refresh()
        }

        // Cleared before reloading, so any number of bus events since the last resume cause a
        // single reload.
        if (needsReload) {
            needsReload = false
            stopRefreshAndReload()
        }
    }

    /**
     * Hides the spinner and asks the view model to load again; the loadingFlow collector then
     * shows whatever loading state the view model emits.
     */
    fun stopRefreshAndReload() {
        binding.refreshLayout.setRefreshing(false)
        liveArchiveViewModel.refresh()
    }

    /**
     * Each bus handler only marks the page stale; the reload waits for onResume, when the view
     * exists.
     */
    @Subscribe
    fun onMovieUpdate(movieUpdate: MovieUpdateEvent) {
        needsReload = true
    }

    @Subscribe
    fun onUserFollow(follow: RoomInfo) {
        needsReload = true
    }

    @Subscribe
    fun onUserUnfollow(unfollow: UserUnfollowEvent) {
        needsReload = true
    }

    @Subscribe
    fun onUsedCoin(used: CoinUsedEvent) {
        needsReload = true
    }

    @Subscribe
    fun onUsedMedal(medals: MedalUsedEvent) {
        needsReload = true
    }

    override fun onDestroy() {
        // Pairs with the register in onCreate; without it the bus would keep delivering events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
