/*
 * Shows the movie gift picker as a bottom sheet that cannot be dragged, and carries the outcome of
 * a gift back to the player screen. onAttach fetches the player view model from the parent
 * fragment. onCreateView inflates the binding. onViewCreated then builds the tab and gift lists,
 * subscribes to the gift view model's live data and creates the reward-video lifecycle holder that
 * the reward callbacks later rely on. The sendResult field carries the outcome: if it is set when
 * the sheet is dismissed, onDismiss applies coins, movie and rank to the hosting
 * MoviePlayerFragment and plays the purchase animation; otherwise it can only resume playback.
 */
package tv.quasalia.android

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import java.util.Objects
import tv.quasalia.service.data.MovieGiftItem
import tv.quasalia.service.data.MovieItemSendResult
import tv.quasalia.service.data.User
import tv.quasalia.service.log.PurchaseEventSuccessLog
import tv.quasalia.android.MoviePlayerFragment.SharedViewModel as HomeViewModel
import tv.quasalia.util.NetworkUtils
import tv.quasalia.util.PurchaseUtils
import tv.quasalia.util.bgModel
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.setOnTextChangedListener
import unnamed.AnalyticsLogger
import unnamed.AppContainer
import unnamed.BgModelFactory as BackgroundModelFactory
import unnamed.BaseActivity
import unnamed.BillingClickListener
import tv.quasalia.service.iab.BillingItem
import unnamed.DataBindingUtil as BindingInflater
import unnamed.BottomSheetDialogHost
import unnamed.BottomSheetFragment
import unnamed.MovieGiftAdLoad as ConnectionCallback
import unnamed.DestroyCallback
import unnamed.MovieGiftFocusListener as DropdownFocusListener
import unnamed.EditorActionHandler
import unnamed.MovieGiftTextWatcher as FollowState
import unnamed.MovieGiftItemAdapter as GiftItemAdapter
import unnamed.GiftItemClickListener
import unnamed.LazyValue
import unnamed.LifecycleObserverHolder
import unnamed.LifecycleState
import unnamed.LoadingSpinner
import unnamed.MedalExchangeListener
import unnamed.MovieGiftDialogBinding as MovieGiftBinding
import unnamed.MovieGiftDialogCallback
import unnamed.FragmentViewModelInitializer as MovieGiftDialogProvider
import unnamed.MovieGiftHost
import unnamed.MovieGiftTabAdapter
import unnamed.MovieGiftViewModel
import unnamed.FragmentViewModel2 as MoviePlayerViewModel
import unnamed.ReceiverRegistry
import unnamed.RewardVideoEventListener
import unnamed.RewardVideoRequest
import unnamed.MovieGiftRewardVideo as RewardedVideoManager
import unnamed.MovieGiftAnimationEnd as RunnableDispatcher
import unnamed.MovieGiftTabListener as SectionController
import unnamed.purchaseAnimation
import unnamed.setPlaying
import unnamed.ensureBehavior
import unnamed.UserReceiveListener
import unnamed.MovieGiftRewardShown as VariantHolder

class MovieGiftDialogFragment : BottomSheetFragment(), RewardVideoEventListener, MedalExchangeListener,
    UserReceiveListener {

    /**
     * Gift view model scoped to this dialog, created with the factory that the provider lambda
     * yields.
     */
    val viewModel: MovieGiftViewModel by viewModels(
            factoryProducer = MovieGiftDialogProvider(this, 0) as () -> androidx.lifecycle.ViewModelProvider.Factory,
    )

    /**
     * Created on first read through provider index 1; sharedViewModel casts it to HomeViewModel on
     * every access.
     */
    private val sharedViewModelLazy = LazyValue<Any>(
            MovieGiftDialogProvider(this, 1),
    )
    /**
     * Assigned in onAttach, so it is ready before setupViews binds it to the layout.
     */
    lateinit var playerViewModel: MoviePlayerViewModel
    /**
     * Outcome of a sent gift; onDismiss checks it to choose between applying the purchase and
     * resuming playback.
     */
    @JvmField var sendResult: MovieItemSendResult? = null
    lateinit var binding: MovieGiftBinding
    /**
     * Assigned in onViewCreated; the reward-video callbacks read its target, so they must not run
     * before then.
     */
    lateinit var rewardVideoLifeManager: LifecycleObserverHolder
    @JvmField var helper: LoadingSpinner? = null

    val sharedViewModel: HomeViewModel
        get() = sharedViewModelLazy.value as HomeViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireParentFragment throws when this dialog has no parent fragment, so it must be
        // shown as a child fragment.
        playerViewModel = AppContainer.providerOf(requireParentFragment()).get(MoviePlayerViewModel::class.java)
    }

    override fun getTheme(): Int = R.style.ThemeOverlay_QuasaLia_BottomSheetDialogFull

    /**
     * onViewCreated casts dialog back to BottomSheetDialogHost, so this must keep returning that
     * type.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialogHost(requireContext(), theme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BindingInflater.inflate(inflater, R.layout.fragment_movie_gift, container, false)
        // With a lifecycle owner set, LiveData-backed binding expressions update while the view is
        // alive.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Missing arguments leave the bound user null.
        binding.user = arguments?.getParcelable("user")

        binding.setBgModel(
            bgModel(BackgroundModelFactory(6))
        )
        binding.background = bgModel(MovieGiftDialogCallback(this, 7))
        binding.footer = bgModel(BackgroundModelFactory(7))
        binding.header = bgModel(BackgroundModelFactory(8))

        // Both buttons use BillingClickListener and differ only in the index passed.
        binding.onPrimaryClick = BillingClickListener(this, 0)
        binding.onSecondaryClick = BillingClickListener(this, 1)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(dialog as BottomSheetDialogHost) {
            // The behavior is created first if missing; turning off dragging stops the sheet from
            // being swiped.
            if (behavior == null) ensureBehavior()
            behavior.isDraggable = false
        }

        // setupViews depends on binding and playerViewModel, which onCreateView and onAttach have
        // already set.
        setupViews()

        // Each observer gets its own MovieGiftDialogCallback index. The searchState observer
        // watches the shared view model, which onUserReceived posts to.
        viewModel.liveError.observeNonNullOn(this, MovieGiftDialogCallback(this, 8))
        viewModel.sending.observeNonNullOn(this, MovieGiftDialogCallback(this, 9))
        viewModel.liveSendResult.observeNonNullOn(this, MovieGiftDialogCallback(this, 0))
        viewModel.liveSending.observeNonNullOn(this, MovieGiftDialogCallback(this, 1))
        viewModel.liveStatus.observeNonNullOn(this, MovieGiftDialogCallback(this, 2))
        viewModel.liveGifts.observeNonNullOn(this, MovieGiftDialogCallback(this, 3))
        viewModel.liveCompleted.observeNonNullOn(this, MovieGiftDialogCallback(this, 4))
        viewModel.liveLoading.observeNonNullOn(this, MovieGiftDialogCallback(this, 5))
        sharedViewModel.searchState.observeNonNullOn(this, MovieGiftDialogCallback(this, 6))

        rewardVideoLifeManager =
                LifecycleObserverHolder(Objects.requireNonNull(requireActivity()))
        // As a lifecycle observer, the holder follows this fragment's lifecycle.
        lifecycle.addObserver(rewardVideoLifeManager)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal after the fragment or its activity has gone does nothing.
        if (!isAlive) return
        val currentActivity = activity
        if (currentActivity == null || !isActive(currentActivity)) return
        // The parent fragment is checked before the activity, and only the first one implementing
        // MovieGiftHost is used; the cast below requires it to be a MoviePlayerFragment.
        listOfNotNull(
            parentFragment,
            activity!!
        ).filterIsInstance<MovieGiftHost>().firstOrNull()?.let {
            val data = sendResult
            // Inside this block, unqualified names such as binding, playerViewModel and activity
            // resolve against the player fragment first wherever it has such members.
            with(it as MoviePlayerFragment) {
                // Apply the result of a sent gift to the hosting player screen
                if (data != null) {
                    if (data.isFollowed) {
                        loadUserInfo(false)
                    }

                    val currentUser = playerViewModel.currentUser.value as User?

                    if (currentUser != null) {
                        val freeCoin = data.freeCoin
                        val coin = data.coin
                        val updateUser = PurchaseUtils.updateUser(context, currentUser, freeCoin, coin)
                        playerViewModel.currentUser.postValue(updateUser)
                    }

                    binding.movie = data.movie
                    binding.superfanRank = data.superfanRank
                    // The search query is cleared, and the posts below signal the finished
                    // purchase, show navigation and trigger play.
                    fragmentViewModel.searchQuery.value = ""
                    playerViewModel.purchaseDone.postValue(true)

                    (navigationViewModelLazy.value as AppNavigationFragment.NavigationViewModel)
                        .visibleStateFlow
                        .postValue(true)
                    movieDataViewModel.playEvent.postValue(true)

                    // Only these two activity types play the Lottie purchase animation; any other
                    // activity returns here, so the delayed runnable is never scheduled.
                    when (activity) {
                        is MoviePlayerActivity -> {
                            with(activity as MoviePlayerActivity) {
                                binding
                                    .purchaseAnimation
                                    .apply {
                                        visibility = View.VISIBLE
                                        (layoutBinding.lottieView as LottieAnimationView).playAnimation()
                                    }
                            }
                        }
                        is EntranceActivity -> {
                            with(activity as EntranceActivity) {
                                binding
                                    .purchaseAnimation
                                    .apply {
                                        visibility = View.VISIBLE
                                        (layoutBinding.lottieView as LottieAnimationView).playAnimation()
                                    }
                            }
                        }
                        else -> return
                    }

                    // The runnable fires 2000 ms later on mainHandler and is also stored in
                    // hideControlsRunnable.
                    RunnableDispatcher(this, 29)
                        .apply {
                            mainHandler.postDelayed(this, 2000)
                            hideControlsRunnable = this
                        }
                    // Returning keeps a sent gift from falling through to the resume branch.
                    return
                }

                // Playback resumes only when dialogVisible is exactly false; null leaves the
                // player untouched.
                if (fragmentViewModel.dialogVisible.value == false) {
                    player?.setPlaying(true)
                }
            }
        }
    }

    fun setupViews() {
        // Missing arguments fall back to a default MovieGiftItem, so the lists below are always
        // bound.
        val movieGiftItem = arguments?.getParcelable<MovieGiftItem>("movieGiftItem") ?: MovieGiftItem()

        // The empty state is raised for empty data or no network, yet tabs and items are still
        // bound afterwards.
        if (movieGiftItem.isEmptyData() || !NetworkUtils.isNetworkAvailable(context)) {
            binding.emptyVisible = true
        }

        binding.commentInput.run {
            // No horizontal scrolling plus maxLines 4 makes long comments wrap and grow to at most
            // four lines.
            setHorizontallyScrolling(false)
            maxLines = 4
            setOnTextChangedListener(FollowState(this@MovieGiftDialogFragment, 7))
            setOnEditorActionListener(EditorActionHandler(this@MovieGiftDialogFragment, 3))
            onFocusChangeListener = DropdownFocusListener(this@MovieGiftDialogFragment, 7)
        }

        // Tabs go in a linear list; setHasFixedSize tells RecyclerView that content changes do not
        // alter its size.
        fun bindTabs(
            tabs: List<MovieGiftItem.Tab>,
        ) {
            binding.giftTabList.apply {
                this.adapter = MovieGiftTabAdapter().apply {
                    this.tabs = tabs
                    this.clickListener = SectionController(this@MovieGiftDialogFragment, 14)
                }
                this.layoutManager = LinearLayoutManager(this@MovieGiftDialogFragment.context)
                setHasFixedSize(true)
            }
        }

        // Gifts use a four-column grid; each call installs a new adapter rather than updating the
        // old one.
        fun bindAdapter(
            items: List<MovieGiftItem.Item>,
        ) {
            binding.giftList.apply {
                this.adapter = GiftItemAdapter().apply {
                    this.items = items
                    this.clickListener = GiftItemClickListener(this@MovieGiftDialogFragment)
                }
                this.layoutManager = GridLayoutManager(this@MovieGiftDialogFragment.context, 4)
                setHasFixedSize(true)
            }
        }

        bindTabs(movieGiftItem.tabs)
        bindAdapter(movieGiftItem.items)

        binding.playerViewModel = playerViewModel
    }

    override fun onRewardVideoRequested(request: RewardVideoRequest) {
        with(rewardVideoLifeManager.target as RewardedVideoManager) {
            // Reads the holder's target, so rewardVideoLifeManager must already have been set in
            // onViewCreated.
            show(request, VariantHolder(this@MovieGiftDialogFragment, 13))
        }
    }

    override fun onRewardVideoClosed() {
    }

    override fun onRewardVideoEvent(request: RewardVideoRequest) {
        // Without a BaseActivity nothing happens; otherwise progress shows before the ad load
        // starts, and the callback receives both the activity and the request.
        val baseActivity = activity as? BaseActivity ?: return

        BaseActivity.showProgress(baseActivity)
        (rewardVideoLifeManager
                .target as RewardedVideoManager)
            .loadAd(ConnectionCallback(3, this, baseActivity, request))
    }

    override fun onPurchaseSuccess(item: BillingItem?) {
        // A null item logs nothing; otherwise only its price is recorded.
        item?.let {
            AnalyticsLogger.log(
                PurchaseEventSuccessLog(price = it.price)
            )
        }
    }

    override fun onUserReceived(user: User) {
        // postValue allows calls from any thread; the user reaches the searchState observer
        // registered in onViewCreated.
        sharedViewModel.searchState.postValue(user)
    }

    override fun onDestroyView() {
        // The callback lives in the companion object, so all instances share it, and it runs
        // before the view is torn down.
        onDestroyCallback?.invoke()
        super.onDestroyView()
    }

    companion object {

        @JvmField
        var onDestroyCallback: DestroyCallback? = null

        @JvmStatic
        fun registerPurchaseListener(fragment: MovieGiftDialogFragment) {
            // Does nothing unless the fragment's activity is a BaseActivity.
            val baseActivity = fragment.activity as? BaseActivity ?: return

            // Progress is shown only once the fragment is at least STARTED, but the listener is
            // registered either way.
            if (fragment.lifecycle.currentState >= LifecycleState.STARTED) {
                BaseActivity.showProgress(baseActivity)
            }
            ReceiverRegistry.get(baseActivity.applicationContext)
                .register(UserPurchaseListener(fragment, baseActivity))
        }
    }
}
