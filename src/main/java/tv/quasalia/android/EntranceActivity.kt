/*
 * Hosts the app's four-page home, a view pager driven by EntranceViewModel.currentPage, and
 * decides on each resume where the user goes next. After handling the page extras, onResume works
 * as a chain where the first matching case returns: a running mirroring service, a new SNS user, a
 * logged-out user, missing terms consent, a routable URL or SNS link, and finally a login-status
 * refresh or a bonus publish. Results of the signup, terms, profile and maintenance screens come
 * back through onActivityResult and mostly replace the activity's intent, so the next onResume
 * routes on the returned data. Bonus and menu flags gather in EntranceViewModel.BonusState, filled
 * by resetBonusState, handleNavigationExtras and handleScheduledLoginBonus and sent out by
 * publish. Companion helpers give other classes access to this state and to private steps.
 */
package tv.quasalia.android

import unnamed.LogSender
import tv.quasalia.android.ugsv.UgsvSelectionActivity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import unnamed.ApiError
import unnamed.start
import unnamed.AppPreferences
import tv.quasalia.service.QuasaliaPreferences
import unnamed.BonusApi
import unnamed.BonusListener
import unnamed.BroadcastStarter
import unnamed.BroadcastLaunchRequest
import unnamed.startBroadcastFlow
import unnamed.DeepLinkRouter
import unnamed.FCMUtils
import common.CropHelper
import unnamed.ProfileImageEditor
import unnamed.ImageCropper
import unnamed.ReviewRequestCounter
import unnamed.SnsLinkParser
import unnamed.UserSession
import unnamed.UserTracker
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.TooltipNoticeUiState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.BonusType
import org.json.JSONObject
import unnamed.LoginBonusRepository
import unnamed.LoginRepository
import unnamed.MovieStatus
import unnamed.UserSyncRepository
import unnamed.VerifyLiveEnterRepository
import tv.quasalia.App
import unnamed.ActivityEntranceBinding
import tv.quasalia.dialog.ReviewNavigationDialog
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.service.MirroringBroadcastService
import tv.quasalia.service.data.ProfileImageEditResult
import tv.quasalia.service.data.ScheduledLoginBonus
import tv.quasalia.service.data.User
import tv.quasalia.service.log.ClickMovieMakerLog
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.Display
import tv.quasalia.util.FanclubUnauthorizedException
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.UrlRoutingManager
import tv.quasalia.util.observeNonNullOn
import tv.quasalia.util.observeWithDataClear
import tv.quasalia.util.resetFullscreen
import tv.quasalia.util.setMarginTopPx
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import tv.quasalia.viewmodel.AdStateHolder
import tv.quasalia.viewmodel.LoginViewModel
import tv.quasalia.viewmodel.MainViewModel
import unnamed.LoginUseCase
import unnamed.UserSyncUseCase
import unnamed.VerifyLiveEnterUseCase
import unnamed.VerifyLiveEnterDialog
import unnamed.VerifyLiveEnterDialogState

/**
 * Routing state that only this screen needs lives in plain fields (pendingIntentData, pendingPage,
 * loginCheckDone, lastLoggedInTime). Page and bonus state live in EntranceViewModel, which
 * survives configuration changes. onSaveInstanceState also keeps lastLoggedInTime and
 * pendingIntentData.
 */
class EntranceActivity : BaseActivity(), ImageCropper {
    companion object {
        /**
         * Request codes passed to startActivityForResult and matched in onActivityResult.
         * REQUEST_ENTRANCE_REFRESH is used for the maintenance screen that a 503 opens.
         */
        private const val REQUEST_SINGUP = 1
        private const val REQUEST_TERMS = 3
        private const val REQUEST_PROFILE_SETTING = 4
        private const val REQUEST_ENTRANCE_REFRESH = 5
        /**
         * Extra read in onResume. Only a value equal to Page.MOVIE.ordinal (1) acts: it selects
         * the movie page once, and then the extra is overwritten with 0.
         */
        const val EXTRA_ENTRANCE_PAGE = "page"

        /**
         * Same as buildIntent with every default: HOME as navigation page, no tab, live kind,
         * event kind or create menu, and the clear-top, new-task and single-top flags.
         */
        fun newIntent(ctx: Context): Intent = buildIntent(ctx)

        // The hub's own state and steps, for its helper classes (the login response callbacks,
        // the routing listeners and the flow collectors).
        @JvmStatic
        fun getEntranceViewModelOf(activity: EntranceActivity): EntranceViewModel = activity.entranceViewModel

        @JvmStatic
        fun getMainViewModelOf(activity: EntranceActivity): LoginViewModel = activity.mainViewModel

        @JvmStatic
        fun getNavigationFragment(activity: EntranceActivity): AppNavigationFragment? = activity.findNavigationFragment()

        @JvmStatic
        fun setFanclubChatCount(activity: EntranceActivity, count: Int) = activity.setFanclubChatCount(count)

        @JvmStatic
        fun updateNavBadge(activity: EntranceActivity, count: Int) = activity.updateNavBadge(count)

        @JvmStatic
        fun shouldShowLoginBonus(activity: EntranceActivity): Boolean = activity.hasLoginBonusAvailable()

        @JvmStatic
        fun reenterAttribute(activity: EntranceActivity, gender: Int, birthYear: Int) =
            activity.openReenterAttribute(gender, birthYear)

        @JvmStatic
        fun handleScheduledBonusResponse(activity: EntranceActivity, response: JSONObject) =
            activity.handleScheduledLoginBonus(response)

        @JvmStatic
        fun setLoginCheckDone(activity: EntranceActivity, isCheckDone: Boolean) {
            // Setting true makes needsNavigationRefresh answer true on the next resume, so
            // refreshUserData runs then.
            activity.loginCheckDone = isCheckDone
        }

        @JvmStatic
        fun setLastLoggedInTime(activity: EntranceActivity, time: Long) {
            // A value above 0 marks a login-status fetch as done; needsNavigationRefresh compares
            // its clock hour with the current one.
            activity.lastLoggedInTime = time
        }

        /** Shows the fanclub's subscription page for a fanclub-only target (the chat opens after joining). */
        @JvmStatic
        fun showFanclubPage(activity: EntranceActivity, fanclubId: Long, mask: Int) =
            activity.startObserveFanclubSubscription(fanclubId, interestedInChat = true)

        /** The hub's intent with the given live kind, page and flags (by default those of buildIntent). */
        fun createEntranceIntent(
            ctx: Context,
            liveKind: String = "",
            flags: Int = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP,
            pageTo: Page = Page.HOME
        ): Intent = buildIntent(ctx, liveKind = liveKind, navigationPage = pageTo).also { it.flags = flags }

        /**
         * Carries no extras, so handleNavigationExtras selects no page from it.
         */
        fun newRootIntent(ctx: Context): Intent {
            val intent = Intent(ctx, EntranceActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            return intent
        }

        @JvmStatic
        @JvmOverloads
        fun buildIntent(
            ctx: Context,
            liveKind: String = "",
            eventKind: String = "",
            isNeedShowCreateMenu: Boolean = false,
            showTabIndex: Int = -1,
            isFinishedSignupFlow: Boolean = false,
            navigationPage: Page = Page.HOME
        ): Intent {
            val intent = Intent(ctx, EntranceActivity::class.java).apply {
                putExtra("liveKind", liveKind)
                putExtra("eventKind", eventKind)
                putExtra("isNeedShowCreateMenu", isNeedShowCreateMenu)
                putExtra("showTabIndex", showTabIndex)
                putExtra("isFinishedSignupFlow", isFinishedSignupFlow)
                putExtra("navigationPage", navigationPage.ordinal)
                // With CLEAR_TOP and SINGLE_TOP, a running instance at the top is reused, and the
                // intent arrives through onNewIntent instead of a new onCreate.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            return intent
        }
    }

    /**
     * onCreate sets this activity as lifecycle owner so the layout's LiveData bindings update.
     */
    val binding by ActivityBindingProperty<ActivityEntranceBinding>(R.layout.activity_entrance)
    /**
     * Lazily fetched from ViewModelProvider. The first access, in onCreate or through a companion
     * getter, creates the instance bound to this activity or reuses it.
     */
    val entranceViewModel by lazy { createEntranceViewModel() }
    /**
     * Cached in onCreate after setupViewPager. When the fragment lookup fails it stays null, and
     * every currentFragment?. call is skipped.
     */
    private var currentFragment: AppNavigationFragment? = null
    /**
     * A URL kept while the user is logged out. handleIncomingIntent prefers it over the intent's
     * own data and clears it after one use. It is saved and restored across recreation.
     */
    private var pendingIntentData: String? = null
    /**
     * Page index for applyPendingNavigation to select. 0 also means none, so HOME can't be queued.
     */
    private var pendingPage: Int = 0
    private var previousPage: Int = 0

    /**
     * True means the next needsNavigationRefresh must report a refresh; a successful
     * refreshUserData sets it back to false.
     */
    private var loginCheckDone = false
    /**
     * Built through createViewModelFactory, which supplies the LoginBonusRepository.
     */
    private val mainViewModel: LoginViewModel by viewModels {
        createViewModelFactory()
    }

    private val navViewModel: MainViewModel by viewModels()

    /**
     * リフレッシュ処理のMutex
     */
    private val requestMutex = Mutex()

    // ログインユースケース
    private val loginUseCase = LoginUseCase(LoginRepository(BonusApi(App.instance)))

    /**
     * Created when the activity is constructed, before onCreate. Each login path calls sync with
     * the session user's id after the login returns.
     */
    private val fanclubUseCase = UserSyncUseCase(
        UserSyncRepository(BonusApi(App.instance), AppPreferences.get(App.instance))
    )

    /**
     * Profile image flow: a picked Uri goes to processPickedUri with code 24000 and this launcher.
     * Its result reaches onCropResult with the same code, and CropHelper.cleanUp runs after.
     */
    private val loginResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLoginResult(result)
        }
    /**
     * Counterpart of loginResultLauncher for the cover image, using code 24001.
     */
    private val signupResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSignupResult(result)
        }
    /** Opens a resumed sign-up's profile step (ProfileNavigationAction); its answer is the profile setting's. */
    @JvmField
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onActivityResult(REQUEST_PROFILE_SETTING, result.resultCode, result.data)
    }
    /**
     * Photo-picker launcher. A cancelled pick returns a null Uri, which onGalleryResult ignores.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        onGalleryResult(uri)
    }
    /**
     * Second photo-picker launcher; it feeds the cover image path through onCoverImageResult.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        onCoverImageResult(uri)
    }
    /**
     * Stays -1 until a login-status fetch succeeds. Values of 0 or below make refreshIfNotLoggedIn
     * and needsNavigationRefresh refresh.
     */
    private var lastLoggedInTime = -1L
    /**
     * Hands picker and crop outcomes to EntranceViewModel.profileImageEditResult. The Boolean is
     * true after a crop and false after a plain pick, and postValue lets these callbacks run on
     * any thread.
     */
    override val profileImageEditListener: ProfileImageEditor.ProfileImageEditListener =
        object : ProfileImageEditor.ProfileImageEditListener {
            override fun onEditFailed(info: ProfileImageEditor.ProfileImageEditInfo) {
                super.onEditFailed(info)
                showErrorToast(R.string.post_error)
            }

            override fun onCropFinished(info: ProfileImageEditor.ProfileImageEditInfo) {
                super.onCropFinished(info)
                entranceViewModel.profileImageEditResult.postValue(ProfileImageEditResult(info, true))
            }

            override fun onImagePicked(info: ProfileImageEditor.ProfileImageEditInfo) {
                super.onImagePicked(info)
                entranceViewModel.profileImageEditResult.postValue(ProfileImageEditResult(info, false))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launcher MAIN intent reaching an instance that is not the task root means the task
        // already holds this app. Finishing this copy leaves the screens already in the task
        // showing.
        if (!isTaskRoot && intent != null
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action.equals(Intent.ACTION_MAIN)
        ) {
            finish()
            return
        }

        binding.lifecycleOwner = this
        binding.viewModel = entranceViewModel
        initVerifyLiveEnterDialogView()
        // Posts the saved page, if there is one, so the currentPage observer below selects it once
        // registered.
        entranceViewModel.restoreState(savedInstanceState)
        // ログイン済みならログイン処理とユーザー情報の同期を行う
        UserSession.get(this)?.let { session ->
            UserTracker.setUser(this, session.token)
            // sync starts only after login returns, and lifecycleScope cancels both if the
            // activity is destroyed.
            lifecycleScope.launch {
                loginUseCase.login()
                // ログイン完了後にユーザー情報を同期
                fanclubUseCase.sync(session.user.id)
            }
        }
        // The push token is registered on every creation.
        FCMUtils.getInstance(this).registerToken(null)
        val viewModel = entranceViewModel
        // Last page the observer saw. Starting at null makes the first HOME delivery refresh user
        // data too.
        var curPage: Page? = null
        // Each page change moves the pager without animation and records the prior position in
        // previousPage. Switching to HOME from another page refreshes user data. When the locale's
        // language differs from App.instance.lastLanguage, this run only records the new language
        // and skips the status bar and margin update.
        viewModel.currentPage.observeNonNullOn(this) { page ->
            previousPage = binding.viewPager.currentItem
            binding.viewPager.setCurrentItem(page.ordinal, false)
            if (page == Page.HOME && curPage != Page.HOME) {
                refreshUserData()
            }
            curPage = page
            val language = Locale.getDefault().language
            if (language == App.instance.lastLanguage) {
                applyStatusBarForPage(page)
                updatePagerMargin()
            } else {
                App.instance.lastLanguage = Locale.getDefault().language
            }
        }

        // repeatOnLifecycle collects only while STARTED. A requestReload emitted while the
        // activity is stopped finds no subscriber and, since the shared flow has no replay, is
        // dropped.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.reloadRequest.collect {
                    viewModel.bonusState.publish(hasLoginBonusAvailable())
                }
            }
        }

        // ボトムナビゲーションのアクションイベントを受信する
        viewModel.homeAction.observeNonNullOn(this) { action ->
            if (action == null) {
                return@observeNonNullOn
            }
            // LIVE, RADIO, MIRRORING, MOVIE_CREATE and FOLLOW each fall back to openSignup when
            // logged out. AVATAR goes straight to startBroadcastFlow in a coroutine, without a
            // login check here.
            when (action) {
                HomeAction.LIVE -> {
                    startBroadcast(LiveBroadcaster.MODE.LIVE)
                }
                HomeAction.RADIO -> {
                    startBroadcast(LiveBroadcaster.MODE.RADIO)
                }
                HomeAction.MIRRORING -> {
                    startMirroring()
                }
                HomeAction.MOVIE_CREATE -> {
                    openMovieMaker()
                }
                HomeAction.FOLLOW -> {
                    openFollow()
                }
                HomeAction.AVATAR -> lifecycleScope.launch {
                    startBroadcastFlow(BroadcastLaunchRequest(this@EntranceActivity, LiveBroadcaster.MODE.AVATAR), false)
                }
            }
            // 処理が終わればnullを入れる
            viewModel.homeAction.postValue(null)
        }

        // A tab's open request (UserPageFragment's edited movie): the movie plays in the player.
        observeWithDataClear(viewModel.openRequest) { rooms ->
            startActivity(MoviePlayerActivity.createIntent(this, rooms.movie, MovieStatus.SINGLE))
        }

        // hasUnreadBadge combines the chat count and unread notices. The badge goes on the
        // navigation fragment that was found, or nowhere if none was.
        viewModel.hasUnreadBadge.observe(this) { hasUnread ->
            if (hasUnread) {
                currentFragment?.showBadge()
            } else {
                currentFragment?.hideBadge()
            }
        }

        // currentFragment is looked up only after the pager adapter has been set.
        setupViewPager()
        currentFragment = findNavigationFragment()

        // Passes the launch URI to Adjust's deeplink processing.
        Adjust.processDeeplink(AdjustDeeplink(intent.data), this)

        // The startup URL and tab preferences are cleared on every creation.
        AppPreferences.get(applicationContext).startupUrl = ""
        AppPreferences.get(applicationContext).startupTab = 0

        // A deep link is handled here and returns early. This also skips observeLiveData, so the
        // mainViewModel observers are not attached on this creation. The url extra is blanked only
        // when the intent has extras.
        if (DeepLinkRouter.canHandle(intent)) {
            DeepLinkRouter.handle(this, intent)
            intent.extras?.let {
                intent.putExtra("url", "")
            }
            return
        }
        // Attaches the bonus-date, refresh, chat-count, badge and attribute-reentry observers.
        observeLiveData()
    }

    private fun initVerifyLiveEnterDialogView() {
        // The Compose dialog reads verifyLiveEnterDialogState. Its callback opens the fanclub
        // subscription flow, marked as interested in limited content.
        binding.verifyLiveEnterDialogView.setContent {
            VerifyLiveEnterDialog(entranceViewModel.verifyLiveEnterDialogState) { fanclubId ->
                startObserveFanclubSubscription(fanclubId, interestedInLimitedContent = true)
            }
        }
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            // Page has four values, so a limit of three keeps every page's fragment alive while
            // off screen.
            offscreenPageLimit = Page.values().size - 1
            adapter = EntryPagerAdapter(supportFragmentManager)
        }
        // currentPage may still be unset here. That takes the non-MOVIE branch and applies the
        // status-bar margin.
        updatePagerMargin()
    }

    /**
     * Replaces the activity intent; onResume reads the new one on its next run.
     */
    fun setPendingIntent(data: Intent) {
        setIntent(data)
    }

    fun setPendingPage(page: Int) {
        pendingPage = page
    }

    /**
     * Selects the queued page once and resets it, after telling ReviewRequestCounter about the
     * action. Example: setPendingPage(3) and then applyPendingNavigation selects MY_PAGE and
     * leaves pendingPage at 0, so a second call does nothing.
     */
    fun applyPendingNavigation() {
        if (pendingPage != 0) {
            ReviewRequestCounter.onAction(this, BonusType.LOGIN)
            currentFragment?.selectPage(Page.fromIndex(pendingPage))
            pendingPage = 0
        }
    }

    /**
     * overridePendingTransition(0, 0) turns off the opening animation. The result comes back as
     * REQUEST_SINGUP in onActivityResult.
     */
    fun openSignup() {
        startActivityForResult(SignupHomeActivity.createIntent(this), REQUEST_SINGUP)
        overridePendingTransition(0, 0)
    }

    fun openProfileImagePicker() {
        showImageSourceDialog(this, galleryLauncher)
    }

    fun openCoverImagePicker() {
        showCameraChooser(this, cameraLauncher)
    }

    private fun onGalleryResult(result: Uri?) {
        result?.let { uri ->
            processPickedUri(this, 24000, uri, loginResultLauncher)
        }
    }

    private fun onCoverImageResult(result: Uri?) {
        result?.let { uri ->
            processPickedUri(this, 24001, uri, signupResultLauncher)
        }
    }

    /**
     * Only RESULT_OK applies the crop; the cleanup also runs on cancel.
     */
    private fun onLoginResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            onCropResult(this, 24000)
        }
        CropHelper.cleanUp(this)
    }

    private fun onSignupResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            onCropResult(this, 24001)
        }
        CropHelper.cleanUp(this)
    }

    /**
     * Logged-in users get the movie maker after a click log is sent; everyone else goes to signup.
     */
    private fun openMovieMaker() {
        if (UserSession.isLoggedIn(this)) {
            LogSender.send(ClickMovieMakerLog())
            startActivity(UgsvSelectionActivity.createIntent(this@EntranceActivity))
        } else {
            openSignup()
        }
    }

    private fun openFollow() {
        if (UserSession.isLoggedIn(this)) {
            startActivity(HomeFollowActivity.createIntent(this@EntranceActivity))
        } else {
            openSignup()
        }
    }

    /**
     * Public so other screens can start a broadcast. A progress dialog covers the BroadcastStarter
     * check, and each callback hides it.
     */
    fun startBroadcast(mode: LiveBroadcaster.MODE) {
        if (UserSession.isLoggedIn(this)) {
            showProgressDialog()
            BroadcastStarter.start(this, mode, object : BroadcastStarter.Callback {
                override fun onBlocked() {
                    hideProgressDialog()
                    showMessageDialog(getString(R.string.start_base_line))
                }

                // Skips all UI work when the activity is finishing or destroyed, since the
                // callback can arrive after the user has left.
                override fun onError(error: ApiError?, msg: String?) {
                    if (isFinishingOrDestroyed()) {
                        return
                    }
                    hideProgressDialog()
                    // Maps status codes to a message. 401 gives a fixed string and 403 the message
                    // extracted from the body. 503 opens maintenance and still shows msg or the
                    // generic error. Any other case uses msg when one is given.
                    val errMessage = when {
                        error != null && error.statusCode == 401 ->
                            getString(R.string.error_401)

                        error != null && error.statusCode == 403 -> {
                            JsonUtils.extractErrorMessage(error.statusCode, error.body)
                        }

                        error != null && error.statusCode == 503 -> {
                            // The result returns as REQUEST_ENTRANCE_REFRESH. RESULT_OK sets
                            // loginCheckDone so the next resume refreshes; any other result
                            // finishes this activity.
                            startActivityForResult(
                                MaintenanceActivity.createIntent(this@EntranceActivity),
                                REQUEST_ENTRANCE_REFRESH
                            )
                            msg ?: getString(R.string.post_error)
                        }

                        else -> msg ?: getString(R.string.post_error)
                    }
                    showErrorToast(errMessage)
                }

                // MODE.LIVE opens the live screen; every other mode reaching here opens the radio
                // screen.
                override fun onReady(isPrivateRoom: Boolean, isTwoShot: Boolean) {
                    hideProgressDialog()
                    if (mode == LiveBroadcaster.MODE.LIVE) {
                        LiveBroadcastActivity.start(this@EntranceActivity, isPrivateRoom, isTwoShot)
                    } else {
                        RadioBroadcastActivity.start(this@EntranceActivity, isPrivateRoom, isTwoShot)
                    }
                    ReviewRequestCounter.onBroadcastStarted(AppPreferences(this@EntranceActivity))
                }
            })
        } else {
            openSignup()
        }
    }

    /**
     * Uses the same login gate and progress dialog as startBroadcast, but availability comes from
     * BonusApi.checkMirroringAvailable.
     */
    private fun startMirroring() {
        if (!UserSession.isLoggedIn(this)) {
            openSignup()
            return
        }

        showProgressDialog()

        val bonusApi = BonusApi(this)
        bonusApi.checkMirroringAvailable(object : BonusListener<JSONObject> {
            override fun onSuccess(response: JSONObject) {
                hideProgressDialog()
                startActivity(MirroringBroadcastActivity.createIntent(this@EntranceActivity))
                ReviewRequestCounter.onBroadcastStarted(AppPreferences(this@EntranceActivity))
            }

            override fun onError(error: ApiError?) {
                if (isFinishingOrDestroyed()) {
                    return
                }
                hideProgressDialog()
                // Unlike startBroadcast there is no 503 branch, so a 503 gets the generic error.
                val errMsg = when {
                    error != null && error.statusCode == 401 ->
                        getString(R.string.error_401)
                    error != null && error.statusCode == 403 -> {
                        JsonUtils.extractErrorMessage(error.statusCode, error.body)
                    }
                    else -> getString(R.string.post_error)
                }
                showErrorToast(errMsg!!)
            }
        })
    }

    /**
     * isAtLeast(INITIALIZED) is false only in DESTROYED, so calls after destruction are dropped.
     * An equal count isn't posted again, which spares hasUnreadBadge a recompute.
     */
    private fun setFanclubChatCount(count: Int) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            if (entranceViewModel.fanclubChatCount.value != count) {
                entranceViewModel.fanclubChatCount.postValue(count)
            }
        }
    }

    /**
     * Same destroyed check. The count goes to the shared AdStateHolder, not to this activity's
     * ViewModel.
     */
    private fun updateNavBadge(count: Int) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            AdStateHolder.getInstance(this).setBadgeCount(count)
        }
    }

    private fun createEntranceViewModel() = ViewModelProvider(this)[EntranceViewModel::class.java]

    /**
     * MOVIE gets a transparent bar with its own setupStatusBar arguments, MY_PAGE the profile
     * background and every other page white. EntranceViewModel.statusBarColor mirrors this with 0,
     * the profile colour and -1.
     */
    private fun applyStatusBarForPage(page: Page) {
        when (page) {
            Page.MOVIE -> setupStatusBar(this, true, Color.TRANSPARENT, false, true)
            Page.MY_PAGE -> setupStatusBar(
                this,
                true,
                ResourcesCompat.getColor(resources, R.color.bg_profile, null)
            )
            else -> setupStatusBar(this, true, Color.WHITE)
        }
    }

    /**
     * Returns true only when mainViewModel.isToday accepts the stored bonus dialog date and the
     * stored count is at least 3. A date from another day resets the count to 0, so this check
     * writes preferences. Example: today with count 3 gives true, today with count 2 gives false,
     * and yesterday with count 5 gives false and stores 0. Callers pass the result to
     * BonusState.publish as isBonusLimitReached.
     */
    private fun hasLoginBonusAvailable(): Boolean {
        val preferences = AppPreferences(this)
        val lastLoginDate = preferences.bonusDialogDate
        val storedCount = preferences.bonusDialogCount

        val isFirstLoginToday = mainViewModel.isToday(lastLoginDate!!)
        if (isFirstLoginToday) {
            return storedCount >= 3
        }
        preferences.bonusDialogCount = 0
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // TermsAgreeActivityを閉じる時
            REQUEST_TERMS -> {
                // Any result other than RESULT_OK finishes this activity.
                if (resultCode == RESULT_OK) {
                    // 次の画面に進める場合、intentを置き換える
                    setIntent(data)
                } else {
                    finish()
                }
            }
            // ログイン・サインアップを閉じる時
            REQUEST_SINGUP -> {
                // Only RESULT_OK acts. The returned intent replaces the current one, and
                // handleSnsLogin reads any SNS result from it. A cancel leaves the activity as it
                // is.
                if (resultCode == RESULT_OK) {
                    if (resultCode == RESULT_OK) {
                        setIntent(data)
                        data?.let(this::handleSnsLogin)
                    } else {
                        finish()
                    }
                }
            }
            // loginLauncher's results also arrive here.
            REQUEST_PROFILE_SETTING -> {
                if (resultCode == RESULT_OK) {
                    setIntent(data)
                }
            }
            REQUEST_ENTRANCE_REFRESH -> {
                if (resultCode == RESULT_OK) {
                    loginCheckDone = true
                } else {
                    finish()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * With single-top flags a relaunch lands here, and setIntent makes the next onResume route on
     * the new intent. Deep links take the same early path as in onCreate and don't replace the
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (DeepLinkRouter.canHandle(intent)) {
            DeepLinkRouter.handle(this, intent)
            intent.extras?.let {
                intent.putExtra("url", "")
            }
            return
        }
        setIntent(intent)
    }

    /**
     * Does nothing unless SnsLinkParser finds a result. Setting loginCheckDone forces a refresh on
     * the next resume, and syncUserId runs before the login so another user's bonus counters are
     * cleared. New users skip loginWithSns here; onResume sends them to the profile screen.
     */
    fun handleSnsLogin(intent: Intent) {
        SnsLinkParser.SnsLinkResult.fromIntent(intent)?.let { result ->
            loginCheckDone = true
            entranceViewModel.loggedInEvent.postValue(Unit)
            syncUserId()
            if (!result.isNewUser) {
                lifecycleScope.launch {
                    loginUseCase.loginWithSns(result.snsInfo)
                    UserSession.get(this@EntranceActivity)?.user?.let { user ->
                        fanclubUseCase.sync(user.id)
                    }
                }
            }
        }
    }

    /**
     * リフレッシュ要求時の処理
     */
    private fun onRefreshRequested(shouldRefresh: Boolean) {
        // Resetting refreshRequest to false means each true request triggers one refresh.
        if (shouldRefresh) {
            refreshUserData()
            mainViewModel.refreshRequest.value = false
        }
    }

    /**
     * ログイン済みでない場合のみリフレッシュ
     */
    private fun refreshIfNotLoggedIn() {
        // Runs only while no login-status fetch has succeeded, that is while lastLoggedInTime is 0
        // or below.
        if (lastLoggedInTime <= 0) {
            refreshUserData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the create menu whenever the screen leaves the foreground.
        currentFragment?.setCreateMenuVisible(false)
    }

    /**
     * The status bar is applied first, even for an activity that is finishing.
     */
    override fun onResume() {
        super.onResume()
        val page = entranceViewModel.currentPage.value ?: Page.HOME
        applyStatusBarForPage(page)
        if (isFinishingOrDestroyed()) {
            return
        }
        // While the mirroring service runs, the mirroring screen reopens with auto start and the
        // rest of this method is skipped.
        if (MirroringBroadcastService.isRunning(this)) {
            startActivity(MirroringBroadcastActivity.createIntent(this, isAutoStart = true))
            return
        }
        val currentIntent = intent
        currentIntent?.let {
            // Only the MOVIE value is honoured. Writing 0 back keeps later resumes from selecting
            // it again.
            if (it.getIntExtra(EXTRA_ENTRANCE_PAGE, 0) == Page.MOVIE.ordinal) {
                currentFragment?.selectPage(Page.MOVIE)
                getIntent()?.putExtra(EXTRA_ENTRANCE_PAGE, 0)
            }
        }
        // The bonus state is rebuilt before the navigation extras, so their create-menu flag
        // survives the reset.
        resetBonusState()
        handleNavigationExtras()

        // サインアップ完了時の処理
        if (currentIntent != null && currentIntent.getBooleanExtra("isFinishedSignupFlow", false)) {
            // sync runs only after login returns, and only if a session exists at that point.
            lifecycleScope.launch {
                loginUseCase.login()
                UserSession.get(this@EntranceActivity)?.user?.let { user ->
                    fanclubUseCase.sync(user.id)
                }
            }
            // Sets showGuide on the shared AdStateHolder.
            AdStateHolder.getInstance(this).showGuide.value = true
            // フラグをクリア
            currentIntent.putExtra("isFinishedSignupFlow", false)
            // setValue inside must run on the main thread, which onResume does.
            entranceViewModel.notifySignupFinished()
        }

        // IntentからSNS連携結果を取得
        val snsLinkResult = SnsLinkParser.SnsLinkResult.fromIntent(currentIntent)
        // The signup step is reset to 0 before the profile screen opens, and its result returns as
        // REQUEST_PROFILE_SETTING. Clearing the intent stops the next resume from opening it
        // again.
        if (snsLinkResult != null && snsLinkResult.isNewUser) {
            QuasaliaPreferences.get(this).signupStep = 0
            // ユーザーが未作成の時
            startActivityForResult(
                SignupProfileActivity.createIntent(this, snsLinkResult.snsInfo),
                REQUEST_PROFILE_SETTING
            )
            overridePendingTransition(android.R.anim.fade_in, 0)
            setIntent(null)
            return
        }
        // ログインしていないとき
        if (!UserSession.isLoggedIn(this)) {
            // intentに含まれるurlを保持
            if (TextUtils.isEmpty(pendingIntentData) && currentIntent != null) {
                // Only the first unhandled URL is kept; later intents don't overwrite it.
                pendingIntentData = currentIntent.dataString
            }
            // With the intent cleared, the URL survives only in pendingIntentData.
            showSignupAfterDelay()
            setIntent(null)
            return
        }
        // 規約同意していなかったら
        if (!App.instance.isTermsAgreed) {
            // The result returns as REQUEST_TERMS, and this resume ends before any routing.
            startActivityForResult(TermsAgreeActivity.createIntent(this), REQUEST_TERMS)
            overridePendingTransition(0, 0)
            return
        }
        // ログイン済み・規約同意済みの時

        // アクセスされるURLによって飛び先を変える
        if (handleIncomingIntent(currentIntent)) {
            // A handled intent is dropped so that coming back to this screen doesn't route it
            // again. The bonus state is published without a login-status refresh.
            setIntent(null)
            entranceViewModel.bonusState.publish(hasLoginBonusAvailable())
            return
        }
        // Otherwise either refresh, which publishes on success, or publish now along with the
        // unread-notice flag.
        if (needsNavigationRefresh()) {
            refreshUserData()
        } else {
            entranceViewModel.bonusState.publish(hasLoginBonusAvailable())
            entranceViewModel.hasUnreadNotice.postValue(UserSession.getUnreadNoticeCount() > 0)
        }
    }

    /**
     * Reloads login bonus data, clears the bonus fields, then sets whether the review dialog may
     * show and whether the pager is on HOME. publish later combines these.
     */
    private fun resetBonusState() {
        mainViewModel.loadLoginBonus(true)
        entranceViewModel.bonusState.reset()
        entranceViewModel.bonusState.update(
            isReviewNavigationVisible = ReviewNavigationDialog.shouldShow(this),
            isHomeTab = binding.viewPager.currentItem == Page.HOME.ordinal
        )
    }

    /**
     * The pending delayed signup, kept so that repeated resumes don't stack several of them.
     */
    private var signupJob: Job? = null

    /**
     * awaitCancellation never returns on its own, so the block always ends by the 6000 ms timeout
     * and openSignup follows. If lifecycleScope is cancelled first, openSignup is never reached.
     */
    private fun showSignupAfterDelay() {
        if (signupJob?.isActive == true) return
        signupJob = lifecycleScope.launch {
            // 最大6秒待ってからサインアップ画面を開く
            withTimeoutOrNull(6000L) {
                awaitCancellation()
            }
            openSignup()
        }
    }

    /**
     * ログイン時刻から時間が変わったか、直接ログインを行ったかチェック
     */
    private fun needsNavigationRefresh(): Boolean {
        // Checks in order: a forced refresh; no successful fetch yet or App.isRefreshRequested;
        // the bonus limit not reached; and last, whether the clock hour changed since the last
        // fetch. Example: a fetch at 14:50 and a resume at 15:05 compare 14 with 15 and refresh,
        // while a resume at 14:59 doesn't.
        val shouldRefresh = if (loginCheckDone) {
            true
        } else if (lastLoggedInTime <= 0 || App.isRefreshRequested) {
            true
        } else if (!hasLoginBonusAvailable()) {
            true
        } else {
            // ログイン時刻から時間が変わった場合
            val loginCalendar = Calendar.getInstance().apply { timeInMillis = lastLoggedInTime }
            val loginHour = loginCalendar.get(Calendar.HOUR_OF_DAY)
            val currentHour = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }.get(Calendar.HOUR_OF_DAY)
            loginHour != currentHour
        }

        // The answer is stored, so a true answer keeps forcing refreshes until refreshUserData
        // succeeds and clears it.
        loginCheckDone = shouldRefresh
        return shouldRefresh
    }

    /**
     * Each call launches a coroutine that takes requestMutex before starting fetchLoginStatus, so
     * concurrent calls start their fetches one after another.
     */
    private fun refreshUserData() {
        lifecycleScope.launch {
            requestMutex.withLock {
                BonusApi(this@EntranceActivity).fetchLoginStatus(object : BonusListener<JSONObject> {
                    // Success records the fetch time and clears the forced-refresh flag before the
                    // response drives the scheduled bonus and the live reminders.
                    override fun onSuccess(response: JSONObject) {
                        lastLoggedInTime = System.currentTimeMillis()
                        loginCheckDone = false
                        handleScheduledLoginBonus(response)
                        tv.quasalia.service.scheduleLiveReminder(this@EntranceActivity, response)
                        // LoginResponseCallback: the login answer ends by refreshing the bonus state for the home.
                        entranceViewModel.bonusState.publish(hasLoginBonusAvailable())
                    }

                    // Errors change nothing. lastLoggedInTime and loginCheckDone keep their
                    // values, so a later resume may try again.
                    override fun onError(error: ApiError?) {
                    }
                })
            }
        }
    }

    /**
     * アクセスされるURLによって飛び先を変える
     */
    private fun handleIncomingIntent(data: Intent?): Boolean {
        // There is nothing to route with no intent and no stored URL.
        if (data == null && pendingIntentData.isNullOrEmpty()) {
            return false
        }

        var dataString: String? = null
        if (data != null) {
            // Intents are deduplicated by their timeStamp extra, which reads -1 when absent.
            // Example: with 1000 stored, an intent stamped 1000 is ignored, while one stamped 1200
            // proceeds and becomes the stored value. Once a stamp is stored, unstamped intents are
            // ignored; while -1 is stored, any intent passes.
            val timeStamp = data.getLongExtra("timeStamp", -1L)
            val lastTimeStamp = App.instance.lastIntentTimestamp
            if (lastTimeStamp != -1L && timeStamp <= lastTimeStamp) {
                return false
            }
            dataString = data.dataString
            App.instance.lastIntentTimestamp = timeStamp
        }

        // A stored URL replaces the intent's own data.
        if (!TextUtils.isEmpty(pendingIntentData)) {
            dataString = pendingIntentData
            pendingIntentData = null
        }

        // A routable null string returns true with nothing to do. Otherwise the intent's data is
        // cleared so it isn't routed twice, and a spinner covers the routing until the listener or
        // onStop hides it.
        if (UrlRoutingManager.isRoutable(this, dataString)) {
            if (dataString == null) {
                return true
            }
            data?.data = null
            showProgressDialog()
            UrlRoutingManager.rotate(this, dataString, object : UrlRoutingManager.Listener {
                override fun onFailure(e: Exception?) {
                    hideProgressDialog()
                    // A fanclub-only target opens the subscription page with interestedInChat set.
                    if (e is FanclubUnauthorizedException) {
                        startObserveFanclubSubscription(e.fanclubId, true)
                    }
                }

                override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) {
                    hideProgressDialog()
                    // When the route targets this activity class, this instance finishes before
                    // the new one starts.
                    if (EntranceActivity::class.java.name == intent.component?.className) {
                        finish()
                    }
                    from.startActivity(intent)
                }
            }, true)
        } else {
            // When the URL isn't routable, only an SNS link for an existing user counts as
            // handled.
            val parsed = SnsLinkParser.SnsLinkResult.fromIntent(data)
            if (parsed == null || parsed.isNewUser) {
                return false
            }
            showSuccessToast(R.string.invite_code_completed)

            // Logged in: selects the MY_PAGE tab, clears the home-tab flag and refreshes user
            // data.
            if (UserSession.isLoggedIn(this)) {
                currentFragment?.selectPage(Page.MY_PAGE)
                entranceViewModel.bonusState.update(isHomeTab = false)
                refreshUserData()
            } else {
                openSignup()
            }
        }
        return true
    }

    /**
     * Reads the navigation extras that buildIntent writes and writes each default back, so a later
     * resume of the same intent doesn't apply them again.
     */
    private fun handleNavigationExtras() {
        intent?.let { data ->
            // 画面の指定
            data.getIntExtra("showTabIndex", -1)
                .takeIf { it != -1 }
                .also {
                    intent.putExtra("showTabIndex", -1)
                    entranceViewModel.showTabIndex.postValue(it)
                }

            // 配信種類
            data.getStringExtra("liveKind")
                .takeIf { !it.isNullOrEmpty() }
                .also {
                    intent.putExtra("liveKind", "")
                    entranceViewModel.liveKind.postValue(it)
                }

            // イベント
            data.getStringExtra("eventKind")
                .takeIf { !it.isNullOrEmpty() }
                .also {
                    intent.putExtra("eventKind", "")
                    entranceViewModel.eventKind.postValue(it)
                }

            // createmenuを表示するか判定
            val isPostMovie = data.getBooleanExtra("isNeedShowCreateMenu", false)
            intent.putExtra("isNeedShowCreateMenu", false)
            // Only stored here; publish keeps it only while isHomeTab is true.
            entranceViewModel.bonusState.update(isNeedShowCreateMenu = isPostMovie)

            // An ordinal outside Page's range makes Page.fromIndex throw.
            data.getIntExtra("navigationPage", -1)
                .takeIf { it != -1 }
                ?.also {
                    entranceViewModel.currentPage.postValue(Page.fromIndex(it))
                    currentFragment?.selectPage(Page.fromIndex(it))
                    intent.putExtra("navigationPage", -1)
                }

            val page = data.getIntExtra("navigationPage", -1)
                .takeIf { it != -1 }
            page?.also {
                entranceViewModel.currentPage.postValue(Page.fromIndex(it))
                currentFragment?.selectPage(Page.fromIndex(it))
                intent.putExtra("navigationPage", -1)
            }
        }
    }

    /**
     * Sends the attribute reentry through ReenterAttributeActivity; its listener starts the built
     * intent from this activity.
     */
    private fun openReenterAttribute(gender: Int, birthYear: Int) {
        ReenterAttributeActivity.start(this, gender, birthYear, object : ReenterAttributeActivity.ResultListener {
            override fun launch(activity: FragmentActivity, intent: Intent) {
                startActivity(intent)
            }
        })
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The restored count goes through setFanclubChatCount, so it is skipped when it equals the
        // current value.
        val count = savedInstanceState.getInt("fanclubChatCount", 0)
        setFanclubChatCount(count)

        // Only positive times are restored; otherwise the field keeps -1.
        val date = savedInstanceState.getLong("lastLoggedIn", -1)
        if (date > 0) {
            this.lastLoggedInTime = date
        }
        // getString defaults to null here, so a missing saved value clears pendingIntentData.
        pendingIntentData = savedInstanceState.getString("intentData", null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match those read in onRestoreInstanceState. EntranceViewModel.saveState
        // adds the current page.
        val count = entranceViewModel.fanclubChatCount.value ?: 0
        outState.putInt("fanclubChatCount", count)
        outState.putLong("lastLoggedIn", lastLoggedInTime)
        outState.putString("intentData", pendingIntentData)
        entranceViewModel.saveState(outState)
    }

    override fun onStop() {
        super.onStop()
        resetFullscreen()
        // A route that starts its screen itself (a movie or tag link) never answers the routing
        // listener, so the spinner handleIncomingIntent showed goes when the hub is left.
        hideProgressDialog()
    }

    /**
     * With a scheduled_login_bonus object: if the bonus limit is reached, it returns at once,
     * which also skips the user id update at the end. Otherwise the object is parsed with Moshi
     * and kept only if isCompliant. Without the object, login bonus data is reloaded and an empty
     * ScheduledLoginBonus is set, so publish hides the scheduled bonus.
     */
    private fun handleScheduledLoginBonus(json: JSONObject) {
        val loginBonusJson = json.optJSONObject("scheduled_login_bonus")
        if (loginBonusJson != null) {
            if (hasLoginBonusAvailable()) {
                return
            }
            // KotlinJsonAdapterFactory lets Moshi build the Kotlin class by reflection, using
            // constructor defaults for missing fields.
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val bonus = moshi.adapter(ScheduledLoginBonus::class.java)
                .fromJson(loginBonusJson.toString())
            // A null parse or a non-compliant bonus leaves both states unchanged.
            bonus?.takeIf { it.isCompliant() }?.let {
                entranceViewModel.bonusState.update(scheduledBonusData = it)
                mainViewModel.scheduleData.postValue(it)
            }
        } else {
            mainViewModel.loadLoginBonus(true)
            entranceViewModel.bonusState.update(
                isReviewNavigationVisible = ReviewNavigationDialog.shouldShow(this),
                scheduledBonusData = ScheduledLoginBonus(),
                isHomeTab = binding.viewPager.currentItem == Page.HOME.ordinal
            )
        }

        // Keeps mainViewModel's user id in step with the session.
        UserSession.get(this)?.user?.let {
            mainViewModel.updateUserId(it.id)
        }
    }

    /**
     * Fed by mainViewModel.bonusDialogDate. Null or empty dates never overwrite the stored one.
     */
    private fun saveStringState(key: String?) {
        if (!key.isNullOrEmpty()) {
            val preferences = AppPreferences(this)
            preferences.bonusDialogDate = key
        }
    }

    /**
     * MOVIE gets 0 so its content starts under the transparent status bar; other pages are pushed
     * below the bar.
     */
    private fun updatePagerMargin() {
        val topMargin = when (entranceViewModel.currentPage.value) {
            Page.MOVIE -> 0
            else -> {
                // From API 30, window metrics give the status bar inset ignoring visibility, so a
                // hidden bar still counts. Older versions use Display.getStatusBarHeight.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val metrics = windowManager.currentWindowMetrics
                    val insets = metrics.windowInsets
                    val inset = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())
                    inset.top
                } else {
                    Display.getStatusBarHeight(applicationContext)
                }
            }
        }
        binding.viewPager.setMarginTopPx(topMargin)
    }

    /**
     * Both interest flags default to false. The callback passed to navViewModel refreshes user
     * data only while no login-status fetch has succeeded.
     */
    private fun startObserveFanclubSubscription(
        fanclubId: Long,
        interestedInChat: Boolean = false,
        interestedInLimitedContent: Boolean = false
    ) {
        navViewModel.observeFanclubSubscription(this, fanclubId, interestedInChat, interestedInLimitedContent) {
            refreshIfNotLoggedIn()
        }
    }

    /**
     * Public so that fragments can show the shared loading view.
     */
    fun showLoadingIndicator() {
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.startLoading()
    }

    fun hideLoadingIndicator() {
        binding.loadingView.visibility = View.GONE
    }

    /**
     * A session user whose id differs from mainViewModel's, or any user when none is stored,
     * resets the bonus dialog date and count. Example: a switch from user 10 to user 12 empties
     * the date and sets the count to 0, so the new user starts with no dialog history.
     */
    private fun syncUserId() {
        UserSession.get(this)?.user?.let { user ->
            val userId = user.id
            val oldUserId = mainViewModel.userId
            if (oldUserId == null || userId != oldUserId) {
                mainViewModel.updateUserId(userId)
                AppPreferences.get(this).apply {
                    bonusDialogDate = ""
                    bonusDialogCount = 0
                }
            }
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return LoginViewModel.Factory(LoginBonusRepository(BonusApi(App.instance)))
    }

    /**
     * Returns null when the fragment at that resource id is missing or of another type.
     */
    private fun findNavigationFragment(): AppNavigationFragment? =
        supportFragmentManager.findFragmentById(2131361925) as? AppNavigationFragment

    /**
     * Collectors launched in lifecycleScope run until destruction, even while stopped, unlike the
     * reloadRequest collector in onCreate.
     */
    private fun observeLiveData() {
        // ボーナスダイアログの表示日を保存
        mainViewModel.bonusDialogDate.observe(this) { date ->
            saveStringState(date)
        }
        mainViewModel.refreshRequest.observeNonNullOn(this) {
            onRefreshRequested(it)
        }

        // ファンクラブチャット件数を収集
        lifecycleScope.launch {
            mainViewModel.fanclubChatCount.collect { count ->
                setFanclubChatCount(count)
            }
        }

        // バッジ件数を収集
        lifecycleScope.launch {
            mainViewModel.badgeCount.collect { count ->
                updateNavBadge(count)
            }
        }

        // 属性の再入力依頼を収集
        lifecycleScope.launch {
            // Destructures each emitted value into gender and birth year.
            mainViewModel.attributeReentry.collect { (gender, birthYear) ->
                openReenterAttribute(gender, birthYear)
            }
        }
    }

    /**
     * State shared by the hub and its tabs, scoped to this activity. Fragments and the activity
     * post into it and observe it.
     */
    class EntranceViewModel(application: Application) : AndroidViewModel(application) {
        val currentPage = MutableLiveData<Page>()
        val reselectEvent = MutableLiveData<Unit>()
        /**
         * No replay and no buffer, so emissions that find no collector are lost.
         */
        private val _reloadRequest = MutableSharedFlow<Unit>()
        val reloadRequest: SharedFlow<Unit> = _reloadRequest.asSharedFlow()
        /** The reload request as LiveData, for the tabs that observe it (the MY_PAGE tab reloads its page). */
        val reloadEvent: LiveData<Unit> = reloadRequest.asLiveData()
        /** A screen a tab asks the hub to open (open); the activity starts it once and clears it. */
        val openRequest = MutableLiveData<Rooms>()
        /**
         * Posted by handleSnsLogin after an SNS login.
         */
        val loggedInEvent = MutableLiveData<Unit>()
        private val _signupFinishedEvent = MutableLiveData<Unit>()
        val signupFinishedEvent: LiveData<Unit> = _signupFinishedEvent
        /**
         * A one-shot action: the activity handles it and posts null back.
         */
        val homeAction = MutableLiveData<HomeAction?>()
        val profileImageEditResult = MutableLiveData<ProfileImageEditResult>()
        val moviePosted = MutableLiveData<Boolean>()
        val isMoviePost: LiveData<Boolean> = moviePosted
        val showTabIndex = MutableLiveData<Int?>()
        val liveKind = MutableLiveData<String?>()
        val eventKind = MutableLiveData<String?>()
        /**
         * Built with the application context, so it lives as long as the ViewModel, not just the
         * activity.
         */
        val verifyLiveEnterDialogState = VerifyLiveEnterDialogState(
            VerifyLiveEnterUseCase(VerifyLiveEnterRepository(BonusApi(application)))
        )
        val isRefreshing = MutableLiveData(false)
        val fanclubChatCount = MutableLiveData<Int>()
        val hasUnreadNotice = MutableLiveData(false)
        /**
         * Recomputed whenever either source changes: true if the chat count is above 0 or an
         * unread notice exists. Example: count 0 with no notice gives false, and count 2 gives
         * true whatever the notice flag.
         */
        val hasUnreadBadge: LiveData<Boolean> = MediatorLiveData<Boolean>().also { mediator ->
            val isVisible: () -> Boolean = {
                (fanclubChatCount.value ?: 0) > 0 || hasUnreadNotice.value == true
            }
            mediator.addSource(fanclubChatCount) { mediator.value = isVisible() }
            mediator.addSource(hasUnreadNotice) { mediator.value = isVisible() }
        }
        /**
         * Holder for the bonus and menu flags. Fields change through update and reset, and only
         * publish sends them.
         */
        val bonusState = BonusState()

        /** The notice tooltip's state (the navigation bar shows it; EntranceWaitFunction and TooltipNoticeUpdateCoroutine read it). */
        @JvmField
        val sharedState = MutableStateFlow(TooltipNoticeUiState())

        /** Marks the notice tooltip as shown (EntranceWaitFunction's body: the navigation bar's tap outside it). */
        fun hideTooltipNotice() {
            // update applies the copy atomically, so concurrent changes to sharedState aren't
            // lost.
            sharedState.update { TooltipNoticeUiState.copy(it, false, 0, 0, 0, 30) }
        }

        /**
         * Mirrors applyStatusBarForPage as colour ints: 0 for MOVIE, the profile colour for
         * MY_PAGE and -1 for the rest. Defaults to the current page.
         */
        fun statusBarColor(page: Page? = currentPage.value): Int {
            return when (page) {
                Page.MOVIE -> 0
                Page.MY_PAGE -> ResourcesCompat.getColor(
                    getApplication<Application>().resources,
                    R.color.bg_profile,
                    null
                )
                else -> -1
            }
        }

        /**
         * MOVIE gives 0. Other pages composite the fixed overlay colour over statusBarColor, which
         * for HOME means over -1.
         */
        fun scrimColor(page: Page? = currentPage.value): Int {
            return if (page != Page.MOVIE) {
                ColorUtils.compositeColors(0xA4000000.toInt(), statusBarColor(page))
            } else {
                0
            }
        }

        /**
         * getInt defaults to 0 when the key is missing, which restores HOME. postValue delivers on
         * the main thread later.
         */
        fun restoreState(bundle: Bundle?) {
            bundle?.let {
                val index = it.getInt("currentPage")
                currentPage.postValue(Page.fromIndex(index))
            }
        }

        fun notifySignupFinished() {
            _signupFinishedEvent.value = Unit
        }

        fun open(rooms: Rooms) {
            openRequest.value = rooms
        }

        /**
         * Emits in viewModelScope. A collector must be active, or the request is dropped.
         */
        fun requestReload() {
            viewModelScope.launch {
                _reloadRequest.emit(Unit)
            }
        }

        /**
         * A null code is sent as an empty string.
         */
        fun verifyLiveEnter(user: User, code: String? = null) {
            viewModelScope.launch {
                sendRequestCoroutine(this@EntranceViewModel, user.id, code.orEmpty())
            }
        }

        /**
         * Stores the page ordinal, HOME when unset, under the key that restoreState reads.
         */
        fun saveState(outState: Bundle?) {
            outState?.apply {
                val page = currentPage.value ?: Page.HOME
                putInt("currentPage", page.ordinal)
            }
        }

        /**
         * Constructor parameters only seed the private-set properties below.
         */
        class BonusState(
            isNeedShowCreateMenu: Boolean = false,
            isReviewNavigationVisible: Boolean = false,
            loginDayEventBonusList: ArrayList<Any> = ArrayList(),
            loginRankEventBonusList: ArrayList<Any> = ArrayList(),
            scheduledBonusData: ScheduledLoginBonus = ScheduledLoginBonus(),
            isScheduledBonusVisible: Boolean = false,
            isHomeTab: Boolean = false
        ) {
            var isNeedShowCreateMenu = isNeedShowCreateMenu
                private set
            var isReviewNavigationVisible = isReviewNavigationVisible
                private set
            var loginDayEventBonusList = loginDayEventBonusList
                private set
            var loginRankEventBonusList = loginRankEventBonusList
                private set
            var scheduledBonusData = scheduledBonusData
                private set
            var isScheduledBonusVisible = isScheduledBonusVisible
                private set
            var isHomeTab = isHomeTab
                private set
            /**
             * CONFLATED keeps just the newest unreceived state. publish sends this same instance,
             * so a collector reads the fields as they are when it receives, not as they were when
             * sent. receiveAsFlow hands each value to a single collector.
             */
            private val stateChannel = Channel<BonusState>(Channel.CONFLATED)
            val stateFlow: Flow<BonusState> = stateChannel.receiveAsFlow()

            /**
             * Derives the two visibility flags and sends. Example: isNeedShowCreateMenu true with
             * isHomeTab false becomes false, and isBonusLimitReached false with a compliant
             * scheduledBonusData makes the scheduled bonus visible. On a conflated channel,
             * trySend doesn't fail because of a full buffer.
             */
            fun publish(isBonusLimitReached: Boolean) {
                isNeedShowCreateMenu = isNeedShowCreateMenu && isHomeTab
                isScheduledBonusVisible = !isBonusLimitReached && scheduledBonusData.isCompliant()
                stateChannel.trySend(this)
            }

            /**
             * Clears the create menu, the review flag, the scheduled bonus and the home flag. The
             * two bonus lists and isScheduledBonusVisible are kept.
             */
            fun reset() {
                isNeedShowCreateMenu = false
                isReviewNavigationVisible = false
                scheduledBonusData = ScheduledLoginBonus()
                isHomeTab = false
            }

            /**
             * Each parameter defaults to the current value, so named arguments change only those
             * fields; nothing is sent.
             */
            fun update(
                isNeedShowCreateMenu: Boolean = this.isNeedShowCreateMenu,
                isReviewNavigationVisible: Boolean = this.isReviewNavigationVisible,
                loginDayEventBonusList: ArrayList<Any> = this.loginDayEventBonusList,
                loginRankEventBonusList: ArrayList<Any> = this.loginRankEventBonusList,
                scheduledBonusData: ScheduledLoginBonus = this.scheduledBonusData,
                isScheduledBonusVisible: Boolean = this.isScheduledBonusVisible,
                isHomeTab: Boolean = this.isHomeTab
            ) {
                this.isNeedShowCreateMenu = isNeedShowCreateMenu
                this.isReviewNavigationVisible = isReviewNavigationVisible
                this.loginDayEventBonusList = loginDayEventBonusList
                this.loginRankEventBonusList = loginRankEventBonusList
                this.scheduledBonusData = scheduledBonusData
                this.isScheduledBonusVisible = isScheduledBonusVisible
                this.isHomeTab = isHomeTab
            }
        }
    }

    /**
     * Ordinals serve as pager positions and as stored values in intents, the saved bundle and
     * EXTRA_ENTRANCE_PAGE, so changing the order changes what existing values mean.
     */
    enum class Page {
        HOME,
        MOVIE,
        GROUPCHAT,
        MY_PAGE;

        companion object {
            /**
             * Indexes values() directly, so anything outside 0 to 3 throws.
             */
            fun fromIndex(index: Int): Page {
                return values()[index]
            }
        }
    }

    /**
     * Each value is handled once by the homeAction observer in onCreate.
     */
    enum class HomeAction {
        LIVE,
        RADIO,
        MIRRORING,
        MOVIE_CREATE,
        FOLLOW,
        AVATAR
    }
}
