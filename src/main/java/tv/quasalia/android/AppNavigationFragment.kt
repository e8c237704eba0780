/*
 * Runs the bottom navigation bar and the create panel that opens over it. onCreateView inflates a
 * binding that holds a NavigationViewModel. onActivityCreated restores the selected tab and
 * attaches a MainNavigator, and navigateToTab routes EntranceActivity pages through that
 * navigator. show and hide move in step several pieces of state: the status bar colour,
 * NavigationStateViewModel, the back callback, isNavigationShown, the root height, isOpen and the
 * panel's visibility. The fragment reads the activity's EntranceViewModel for the current page and
 * the create menu flag, and collects its shared state while the view is started.
 */
package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.OnBackPressedCallback
import io.repro.android.Repro
import tv.quasalia.util.Display
import tv.quasalia.util.bgModel
import tv.quasalia.util.changeStatusBarColor
import tv.quasalia.util.map
import android.view.animation.DecelerateInterpolator
import unnamed.BaseViewModel
import unnamed.DataBindingUtil as BindingInflater
import unnamed.ClickListenerDispatcher
import unnamed.CommonUtils
import androidx.core.graphics.ColorUtils
import tv.quasalia.android.EntranceActivity.Page as EntranceTab
import unnamed.InjectableFragment
import unnamed.LifecycleScopes
import unnamed.MutableObservableData
import androidx.lifecycle.LiveData
import unnamed.NaviNoticeViewHolder
import android.graphics.Color
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import unnamed.NavigationVisibilityCollector
import unnamed.NavigationStateViewModel
import unnamed.NavigationTarget
import unnamed.NoProperties
import unnamed.ObservableDataFactory
import tv.quasalia.android.EntranceActivity.Page as PageName
import androidx.transition.AutoTransition as PanelTransition
import unnamed.Unreachable
import unnamed.ViewModelLazies
import unnamed.ViewModelLookup
import unnamed.FragmentViewModelProvider as ViewModelOwnerProducer

class AppNavigationFragment : InjectableFragment() {

    @JvmField
    var binding: NaviNoticeViewHolder? = null

    /**
     * Assigned in onCreate only when an activity is attached, and show, hide and the view
     * callbacks read it, so they must run after onCreate has set it.
     */
    lateinit var activityViewModel: EntranceActivity.EntranceViewModel

    @JvmField
    var isNavigationShown = false

    val navigationStateViewModel: NavigationStateViewModel by ViewModelLazies.create(
        this,
        NavigationStateViewModel::class,
        ViewModelOwnerProducer(this, 0),
        ViewModelOwnerProducer(this, 1),
        null
    )

    /**
     * Created disabled; show enables it and hide disables it, so the back key closes the panel
     * only while the panel is open.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity ?: return
        activityViewModel = ViewModelLookup.forActivity(activity, null)
            .get(EntranceActivity.EntranceViewModel::class.java)
        // Registered with this fragment as the lifecycle owner, so the dispatcher drops the
        // callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root has layout params only after the caller adds it to
        // a container, and show and hide need those params.
        val binding = BindingInflater.inflate(inflater, 2131558699, null, false) as NaviNoticeViewHolder
        binding.bindPrimaryAction(bgModel { setSolidColor(Color.WHITE) }) // NavigationFunctions kind 8: the bar on every tab but the movie list

        val containerView = binding.tooltipContainer
        val displayMetrics = resources.displayMetrics
        // 0.5625 = 9:16
        val navigationTopMargin = if (displayMetrics.widthPixels.toDouble() /
            (displayMetrics.heightPixels - resources.getDimension(R.dimen.navigation_footer_item_icon_width_height)) > 0.5625
        ) 0.6f else 1.0f
        binding.bindSecondaryAction(bgModel { setSolidColor(Color.argb((navigationTopMargin * 255).toInt(), 0, 0, 0)) }) // TopMarginProvider kind 0: the movie list's bar, translucent where the 9:16 movie runs under it

        binding.bindNavigation(ViewModelLookup.forFragment(this).get(NavigationViewModel::class.java))

        // Tapping outside the tooltip container hides the activity's tooltip notice.
        containerView.onClickOutside = activityViewModel::hideTooltipNotice
        containerView.setOnClickListener(ClickListenerDispatcher(binding, this, 0))

        this.binding = binding
        // Ties the binding's observers to the view lifecycle, so LiveData stops updating the views
        // once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The ordinal is saved only when a navigation view model is bound, and a null selection is
        // saved as 0.
        binding?.navigationListener?.let {
            val value = it.selectedTab.value
            outState.putInt("selectTab", value?.ordinal ?: 0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.navigationListener?.apply {
            if (savedInstanceState != null) {
                // A missing key also reads as 0. Any ordinal that matches no NavigationTarget
                // falls back to HOME, and postValue applies the result on a later main-thread
                // pass.
                val selectedOrdinal = savedInstanceState.getInt("selectTab")
                selectedTab.postValue(NavigationTarget.values().find {
                    it.ordinal == selectedOrdinal } ?: NavigationTarget.HOME)
            }
            // navigateToTab goes through this navigator, so any call before this point reaches a
            // null navigator and does nothing.
            this.navigator = MainNavigator(this@AppNavigationFragment)
        }

        // The observer sits on the fragment lifecycle and checks the flag on every resume. hide
        // clears the flag, so the panel reopens on resume only until it has been closed once.
        lifecycle.addObserver(object : DefaultLifecycleObserver { override fun onResume(owner: LifecycleOwner) { if (activityViewModel.bonusState.isNeedShowCreateMenu) show() } }) // NavigationLifecycleObserver kind 0: the create panel a finished screen asked for
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // NavigationCoroutineBlock kind 4: forwards the activity's notice tooltip state while the view is started.
        val collectTooltip: suspend CoroutineScope.() -> Unit = {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection when the view stops and restarts it on
                // each start, so the collector only acts while the view is visible.
                activityViewModel.sharedState.collect(NavigationVisibilityCollector(this@AppNavigationFragment, 2))
            }
        }
        // Launched in the view lifecycle's scope, so the coroutine ends with the view rather than
        // with the fragment.
        CommonUtils.launch(
            LifecycleScopes.of(viewLifecycleOwner),
            null,
            null,
            collectTooltip as Function2<*, *, *>,
            3
        )
    }

    fun navigateToTab(tab: EntranceTab) {
        // Maps the entrance tab (by position) to the navigation target
        val target = when (tab.ordinal) {
            0 -> NavigationTarget.HOME
            1 -> NavigationTarget.MOVIE_LIST
            2 -> NavigationTarget.NOTICE
            3 -> NavigationTarget.MYPAGE
            else -> {
                Unreachable.fail()
                return
            }
        }
        // Does nothing while the binding, its navigation view model or the navigator is null.
        binding?.navigationListener?.navigator?.onNavigate(target)
    }

    /** EntranceActivity's call form of [navigateToTab]. */
    fun selectPage(page: EntranceTab) = navigateToTab(page)

    /** The create menu is the panel that [show] opens and [hide] closes (EntranceActivity's call form). */
    fun setCreateMenuVisible(visible: Boolean) = if (visible) show() else hide()

    /**
     * The unread dot of the bar: the view that NavigationVisibilityCollector kind 0 shows and hides
     * from a Boolean flow. EntranceActivity shows it while a fanclub chat count or an unread notice exists.
     */
    fun showBadge() {
        binding?.dividerView?.visibility = View.VISIBLE
    }

    fun hideBadge() {
        binding?.dividerView?.visibility = View.GONE
    }

    fun show() {

        // On the MOVIE page the status bar becomes fully transparent. Elsewhere, 0xA4 alpha black
        // is laid over the current colour; over opaque white each channel becomes 255 × 91/255 =
        // 91, which gives 0xFF5B5B5B.
        val naviTopColor = when (this.activityViewModel.currentPage.value) {
            EntranceTab.MOVIE -> 0

            else -> ColorUtils.compositeColors(
                0xA4000000.toInt(),
                activityViewModel.statusBarColor()
            )
        }
        // Applied before the binding check, so the status bar changes even when the view is gone
        // and the rest of show is skipped.
        activity?.changeStatusBarColor(naviTopColor)

        val binding = binding ?: return
        NavigationStateViewModel.updateState(navigationStateViewModel, false, true, 3)

        backPressedCallback.isEnabled = true

        isNavigationShown = true

        val transition = PanelTransition().apply {
            setDuration(100L)
            setInterpolator(DecelerateInterpolator())
        }

        // While the panel is open the root fills its parent; hide puts it back to WRAP_CONTENT.
        binding.root.apply {
            val params = layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = params
        }
        binding.navigationListener?.isOpen?.value = true
        binding.actionRow.visibility = View.VISIBLE // actionRow is the create panel (menuView, binding_1): shown while isOpen

        Repro.track("【画面】ライブ種類選択", NoProperties.INSTANCE)

        // Each view starts 100 ms after the one before it and slides for 260 ms, so the last one
        // settles at 660 ms.
        binding.titleView.startAnimation(createSlideAnimation(0L))
        binding.subtitleView.startAnimation(createSlideAnimation(100L))
        binding.messageView.startAnimation(createSlideAnimation(200L))
        binding.timeView.startAnimation(createSlideAnimation(300L))
        binding.footerView.startAnimation(createSlideAnimation(400L))
    }

    fun hide() {
        // hide restores the activity's own status bar colour, which undoes the colour show
        // applied.
        val statusBarColor = activityViewModel.statusBarColor()
        activity?.changeStatusBarColor(statusBarColor)
        NavigationStateViewModel.updateState(navigationStateViewModel, false, false, 3)
        // Clearing the flag keeps the resume observer from opening the panel again.
        activityViewModel.bonusState.update(isNeedShowCreateMenu = false)
        backPressedCallback.isEnabled = false
        isNavigationShown = false
        // The shared state above is reset even when no view binding exists; only the view changes
        // depend on it.
        binding?.let { binding ->
            binding.root.apply {
                val params = layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = params
            }
            binding.navigationListener?.isOpen?.value = false
            binding.actionRow.visibility = View.GONE
        }
    }

    fun getCurrentPage(): PageName? {
        // Returns null while there is no view binding. Otherwise it returns the activity view
        // model's current page, which can itself be null.
        val binding = binding ?: return null
        return activityViewModel.currentPage.value
    }

    fun createSlideAnimation(offsetMillis: Long): TranslateAnimation {
        val windowSize = Display.getDrawableWindowSize(context, false)
        // Starts one drawable window height below the view and ends at its laid-out position.
        // fillAfter keeps the view at that end position once the animation finishes.
        return TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, windowSize.y.toFloat(),
            Animation.RELATIVE_TO_SELF, 0F
        ).apply {
            duration = 260L
            startOffset = offsetMillis
            fillAfter = true
        }
    }

    /**
     * Bound into the layout by onCreateView. The fragment reads navigationListener from it for the
     * navigator, the open state and the selected tab.
     */
    class NavigationViewModel : BaseViewModel() {
        @JvmField
        var navigator: MainNavigator? = null

        /**
         * Starts false and follows the panel: show sets it true and hide sets it false.
         */
        val isOpen = MutableObservableData<Boolean>().apply {
            value = false
        }

        /**
         * Starts at HOME. onSaveInstanceState stores its ordinal, and onActivityCreated restores
         * it.
         */
        @JvmField
        val selectedTab = MutableObservableData<NavigationTarget>().apply {
            value = NavigationTarget.HOME
        }

        val visibleStateFlow = ObservableDataFactory.withValue(false)

        val tabSelections = MutableObservableData<Any>()

        val tabEvents = MutableObservableData<Any>()

        val tabTitle = selectedTab.map { it.name } // NavigationFunctions kind 9 (no reader)

        /** FragmentAppNavigationBinding's names: the selected tab, the follow entry, the optional button (nothing sets the last two). */
        @JvmField
        val currentTab: LiveData<NavigationTarget> = selectedTab
        @JvmField
        val followVisible = MutableObservableData<Boolean>().apply { value = true }
        @JvmField
        val optionalButtonVisible = MutableObservableData<Boolean>().apply { value = false }
    }
}
