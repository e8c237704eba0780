package tv.quasalia.android

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import tv.quasalia.dialog.ReviewNavigationDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.squareup.moshi.Moshi
import io.repro.android.Repro
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import tv.quasalia.service.data.NaviMovies
import tv.quasalia.service.data.MovieGiftItem
import tv.quasalia.service.data.User
import tv.quasalia.service.log.ViewHomeMovieLog
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.Display
import tv.quasalia.util.HeadsetMonitoringService
import tv.quasalia.util.dp
import tv.quasalia.util.observeNonNullOn
import unnamed.AnalyticsLogger
import unnamed.ApiRequest
import unnamed.LevelChangeCheck
import unnamed.AppContainer
import unnamed.AppPreferences
import unnamed.ErrorRecorder
import unnamed.HomeBinding
import unnamed.HomeClickActions
import unnamed.FragmentCallbacks as HomeObservers
import unnamed.HomePagerAdapter
import unnamed.HomeTab
import unnamed.DispatchingLambda
import unnamed.LiveDataFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import unnamed.ParentViewModel
import unnamed.error
import unnamed.result
import unnamed.send

class HomeFragment : Fragment() {

    lateinit var binding: HomeBinding
    @JvmField
    var user: User? = null
    /**
     * Lazy, so ViewModelProvider is first touched only after the fragment is attached. It is
     * scoped to the activity, as its pages and dialogs take it, so the lists reach the pages.
     */
    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }
    /** Rebinds the headset monitor whenever its connection drops, while the fragment has a context (MultiServiceConnection kind 2). */
    val headsetConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            context?.bindService(Intent(context, HeadsetMonitoringService::class.java), this, Context.BIND_AUTO_CREATE)
        }
    }
    /**
     * Lets subscribeObservers run only on the first onResume, so later resumes do not send the
     * requests again or add more observers.
     */
    @JvmField
    var firstResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CrashlyticsLogger.log("ScreenName : ${HomeFragment::class.java.simpleName}", true)

        with(viewModel) {
            moviesState.observeNonNullOn(this@HomeFragment, HomeObservers(this@HomeFragment, 6))

            headsetState.observeNonNullOn(this@HomeFragment, HomeObservers(this@HomeFragment, 7))

            headsetConnected.observeNonNullOn(this@HomeFragment, HomeObservers(this@HomeFragment, 8))

            headsetDetected.observeNonNullOn(this@HomeFragment, HomeObservers(this@HomeFragment, 9))

            sidebarState.observeNonNullOn(this@HomeFragment, HomeObservers(this@HomeFragment, 10))

            navigationEvent.observeNonNullOn(this@HomeFragment, HomeObservers(this@HomeFragment, 11))

            visibleState.observeNonNullOn(this@HomeFragment, HomeObservers(this@HomeFragment, 12))

            // This is a second observer on moviesState, so each value reaches both this one and
            // the one registered above.
            moviesState.observeNonNullOn(this@HomeFragment, HomeObservers(this@HomeFragment, 0))
        }

        // onCreate runs once, so if activity is null here, entranceEvent is never observed by this
        // fragment.
        activity?.let { activity ->
            AppContainer.getProvider(activity, null).get(EntranceActivity.EntranceViewModel::class.java)
                .loggedInEvent
                .observeNonNullOn(this, HomeObservers(this, 1))
            val bonusState = AppContainer.getProvider(activity, null).get(EntranceActivity.EntranceViewModel::class.java).bonusState
            lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { bonusState.stateFlow.collect(::onBonusState) } }
        }
    }

    /**
     * LoginBonusSuspendFunction (another version's collector of the hub's bonus state): with the create menu
     * pending nothing more happens; on the home tab with no scheduled bonus to show, the review request is
     * offered and marked handled; any other state removes a review dialog left over.
     */
    fun onBonusState(state: EntranceActivity.EntranceViewModel.BonusState) {
        val context = context ?: return
        if (state.isNeedShowCreateMenu) return
        if (state.isHomeTab && !state.isScheduledBonusVisible && state.isReviewNavigationVisible) {
            ReviewNavigationDialog.show(context, childFragmentManager)
            state.update(isReviewNavigationVisible = false)
        } else if (!state.isHomeTab || state.isScheduledBonusVisible) {
            ReviewNavigationDialog.dismissDialog(childFragmentManager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<HomeBinding>(
            inflater,
            R.layout.home,
            container,
            false
        ).apply {
            // Needed so that LiveData bound in the layout updates while the fragment is alive.
            lifecycleOwner = this@HomeFragment

            val displayMetrics = resources.displayMetrics

            // Wider than 9:16, not counting the tab bar
            isWide = run {
                // This is the screen height minus the tab bar, not a ratio. Example, assuming a
                // 168 px tab bar: 1080 x 2340 gives 1080 / 2172 ≈ 0.497, which is under 0.5625, so
                // the layout is not wide. A 1600 x 2560 screen gives 1600 / 2392 ≈ 0.669, so it is
                // wide.
                val displayRatio = (displayMetrics.heightPixels - resources.getDimension(
                    R.dimen.main_tab_height
                ))

                (displayMetrics.widthPixels.toDouble() / displayRatio) > (9.0 / 16.0)
            }

            clickListener = HomeClickActions(this@HomeFragment, 0)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            val statusBarHeight = Display.getStatusBarHeight(requireContext())
            // Places the guideline 2 dp below the status bar.
            statusBarGuideline.setGuidelineBegin(2.dp + statusBarHeight)
            pager.setAdapter(HomePagerAdapter(requireActivity(), 2))
            // Swiping is off, so pages change only through code.
            pager.setUserInputEnabled(false)
            // Falls back to RECOMMEND if no HomeTab ordinal matches the pager's current item.
            setPlayerMode(HomeTab.values().firstOrNull { it.ordinal == binding.pager.getCurrentItem() } ?: HomeTab.RECOMMEND)

            menuButton.setOnClickListener(HomeClickActions(this@HomeFragment, 1))
            searchButton.setOnClickListener(HomeClickActions(this@HomeFragment, 2))
        }

        observeNaviUpdates()

        // The matching unbindService is in onDestroy.
        context?.bindService(
            Intent(context, HeadsetMonitoringService::class.java),
            headsetConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // setMenuVisibility can be called before the fragment is attached. Touching the lazy
        // viewModel at that point would ask ViewModelProvider for a detached fragment's store.
        if (!isAdded) {
            return
        }
        // postValue hands the value to the main thread. If it is called several times before
        // delivery, observers see only the last value.
        viewModel.menuVisible.postValue(menuVisible)
    }

    override fun onResume() {
        super.onResume()

        // Tracked on every resume, not only the first.
        Repro.track("【画面】ムービー", emptyMap())

        AnalyticsLogger.logEvent(ViewHomeMovieLog())

        if (firstResume) {
            firstResume = false
            subscribeObservers()
        }
    }

    fun subscribeObservers() {
        // These two requests are independent. Each is skipped when there is no context.
        context?.let { context ->
            val preferences = AppPreferences.getInstance(context)
            val request = ApiRequest(this, 6)
            // HomePreferenceObservers kinds 0/1: the answer is kept as the cached response; on an error
            // the cached response, if any, fills the list.
            request.result.observeNonNullOn(this) { json -> preferences.setRecommendedMoviesResponse(json.toString()); parseNaviMovies(context, json.toString()) }
            request.error.observeNonNullOn(this) { preferences.getRecommendedMoviesResponse().takeIf { it.isNotEmpty() }?.let { parseNaviMovies(context, it) } }
            // RequestCallbacks kind 21: the recommended movies, with the cached response's "updated" when one is kept.
            request.send(context) { api ->
                api.getRecommendedMovies(if (preferences.getRecommendedMoviesResponse().isNotEmpty()) preferences.getRecommendedMoviesUpdated() else 0L, request.callback)
            }
        }

        val context = context ?: return
        val request = ApiRequest(this, 6)
        request.result.observeNonNullOn(this) { json -> DispatchingLambda(this, context, 22).invoke(json) } // RequestCallbacks kind 22
        request.error.observeNonNullOn(this, HomeObservers(this, 2))
        request.send(context) { api -> api.getFollowMovies(request.callback) } // RequestCompletions kind 10: the follow list
        LevelChangeCheck.request(this, requireActivity()) // DispatchingLambda kinds 20/19: the user's level, a rise shows LevelChangeDialogFragment (GUESS: sent here)
    }

    fun observeNaviUpdates() {
        val context = context ?: return

        val request = ApiRequest(this, 6)
        request.result.observeNonNullOn(this, HomeObservers(this, 3))
        request.send(context) { api -> api.getMovieGiftItems(request.callback) } // RequestCompletions kind 12: the movie gift items
    }

    /**
     * A parse exception and a null result both go to the run branch, so loadingState always ends
     * false.
     */
    fun parseNaviMovies(context: Context, json: String) {
        runCatching {
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(NaviMovies::class.java)
                .fromJson(json)
        }.getOrNull()?.let { movies ->
            with(viewModel) {
                naviMovies.postValue(movies)

                // Stored only after a successful parse, so a bad response leaves the saved value
                // unchanged.
                AppPreferences.getInstance(context).setRecommendedMoviesUpdated(movies.updated)

                loadingState.postValue(false)
            }
        } ?: run {
            viewModel.loadingState.postValue(false)
        }
    }

    /**
     * The store's held purchases (CallbackAdapter3's purchase query), one at a time: the first is
     * verified by the server (POST /v4/billing/verify); TaskResultCallback kind 0 then acknowledges
     * it in the store and PurchaseAcknowledgeListener goes on with the rest (a refused one too).
     */
    fun acknowledgePurchases(billing: com.android.billingclient.api.BillingClient, purchases: List<com.android.billingclient.api.Purchase>) {
        val purchase = purchases.firstOrNull() ?: return
        val context = context ?: return
        unnamed.ApiClient2(context).verifyPurchase(purchase.originalJson, purchase.signature,
            unnamed.TaskResultCallback(0, purchase, billing, this, purchases.drop(1)))
    }

    override fun onDestroy() {
        // unbindService throws if the connection was never bound, for example when context was
        // null in onViewCreated. The exception is recorded instead of crashing.
        try {
            context?.unbindService(headsetConnection)
        } catch (e: Exception) {
            ErrorRecorder.record(e, null)
        }
        super.onDestroy()
    }

    class HomeViewModel(application: Application) : ParentViewModel(application) {
        @JvmField
        val naviMovies = MutableLiveData<NaviMovies>()
        /** FragmentCallbacks' names (kinds 1-4, 7): the second (follow) list, the error flag, the movie gift items, the signed-in user. */
        @JvmField
        val secondaryNaviMovies = MutableLiveData<NaviMovies>()
        @JvmField
        val errorOccurred = MutableLiveData<Boolean>()
        @JvmField
        val movieGift = MutableLiveData<MovieGiftItem>()
        @JvmField
        val currentUser = MutableLiveData<User>()
        val loadingState = MutableLiveData<Boolean>()
        val moviesState = MutableLiveData<Any>()
        val eventFlow = MutableSharedFlow<Any>()
        /**
         * Read-only view of eventFlow. With no replay, collectors see only events emitted after
         * they subscribe.
         */
        val events = eventFlow.asSharedFlow()
        val navigationEvent = MutableLiveData<Any>()
        val displayedMessage = MutableLiveData<Any>()
        val countNewMovies = MutableLiveData<Any>()
        val sidebarState = MutableLiveData<Any>()
        val visibleLoadingIndicator = MutableLiveData<Any>()
        val statusVideoTracks = MutableLiveData<Any>()
        val selectedMovie = MutableLiveData<Any>()
        val selectedTab = MutableLiveData<Any>()
        val scrollToTop = MutableLiveData<Any>()
        val headsetState = MutableLiveData<Any>()
        /**
         * Both start at false rather than unset, so they hold a value before the first headset
         * update.
         */
        val headsetConnected = MutableLiveData<Boolean>().apply { value = false }
        val headsetDetected: MutableLiveData<Boolean> = LiveDataFactory.of(false)
        val headsetInfo = MutableLiveData<Any>()
        val microphoneOn: MutableLiveData<Boolean> = LiveDataFactory.of(false)
        val textAchievement = MutableLiveData<Any>()
        val visibleState = MutableLiveData(true)
        val menuVisible = MutableLiveData(false)
        val enabledState = MutableLiveData(false)
        /**
         * Read-only view of enabledState. Writes go through setEnabledState.
         */
        val isEnabled: LiveData<Boolean> = enabledState
        val tabReselected = MutableLiveData<Any>()

        /**
         * The RECOMMEND page's (NaviMoviesFragment2's) names for the slots above: the recommended
         * list, its loading flag, the index chosen in the recommend-list dialog (on which the home
         * also turns to RECOMMEND), and the overlay, popup and microphone flags that stop swiping.
         */
        val moviesUpdates: MutableLiveData<NaviMovies> get() = naviMovies
        val positionUpdates: MutableLiveData<Boolean> get() = loadingState
        val refreshEvents: MutableLiveData<Any> get() = navigationEvent
        val isPagingLocked: MutableLiveData<Boolean> get() = headsetConnected
        val isPagingHeld: MutableLiveData<Boolean> get() = headsetDetected
        val isPagingSuspended: MutableLiveData<Boolean> get() = microphoneOn

        /**
         * Set by the RECOMMEND page: whether its list holds a movie, whether the dialog's choice
         * moved it, whether the recommend-list dialog was opened, and its pager's drag state.
         */
        @JvmField
        val hasMovies = MutableLiveData<Boolean>()
        @JvmField
        val selectionChanged = MutableLiveData<Boolean>()
        @JvmField
        val isRecommendListShown = MutableLiveData<Boolean>()
        @JvmField
        val isPagerIdle = MutableLiveData(true)
        /** Whether the FOLLOW page is enabled (the follow list's answer, DispatchingLambda kind 22, posts it). */
        @JvmField
        val followTabEnabled = MutableLiveData<Boolean>()
        var userScrolling = false

        fun setEnabledState(enabled: Boolean) {
            enabledState.postValue(enabled)
        }
    }
}
