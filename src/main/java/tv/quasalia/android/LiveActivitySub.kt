/*
 * Runs the viewer-side live screen on top of BaseLiveActivity. onCreate starts several
 * lifecycle-scoped coroutine collectors and hosts Compose content in seven ComposeViews, each
 * chosen by an index passed to LiveActivitySubContent. It also routes video taps through a gesture
 * detector, keeps picture-in-picture state in sync, sets up TTS and observes live events.
 * onVideoSizeChanged turns each new video size into videoAspectRatio, relayouts the video and may
 * add a one-time system message. onUserLeaveHint enters picture-in-picture, with an aspect ratio
 * taken from the room orientation and used only when it is within Android's allowed range.
 */
package tv.quasalia.android

import androidx.compose.runtime.currentComposer
import android.app.PictureInPictureParams
import android.os.Bundle
import android.util.Rational
import android.util.Size
import android.view.GestureDetector
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.quasalia.service.data.LiveKind
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.User
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.SetupTencentUtil
import tv.quasalia.util.tts.setObserverCommentToSpeech
import unnamed.ActivityResultCallback
import unnamed.AnalyticsLogger
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.BaseLiveActivity
import unnamed.ErrorDialogAction
import unnamed.LiveActivitySubContent
import unnamed.LiveEventCollector
import unnamed.LiveEventObservers
import unnamed.LiveProfileDialog
import unnamed.LiveProfileType
import unnamed.LiveRoomCollector
import unnamed.LiveStateCollector
import unnamed.LiveViewModelCollector
import unnamed.PipControllerFactory as ObjectFactory
import unnamed.PipController
import unnamed.PipModeListener
import unnamed.TapGestureListener
import unnamed.LiveTouchHandler as TouchHandler
import unnamed.ViewerRole
import unnamed.w3d
import unnamed.newInstance
import kotlin.math.max
import kotlin.math.min

class LiveActivitySub : BaseLiveActivity() {

    private val pipRatioLazy = lazy(ObjectFactory(12))

    /**
     * 비디오 비율
     */
    override fun onVideoSizeChanged(videoSize: Size) {
        val height = videoSize.height.toFloat()
        val width = videoSize.width.toFloat()

        // A zero side would make the ratio divide by zero, so the previous ratio and layout are
        // kept.
        if (height == 0F || width == 0F) return

        // Example: a mirroring 1920x1080 frame gives 1080/1920 = 0.5625. Every other case gives a
        // value of at least 1, so both 1080x1920 and a non-mirroring 1920x1080 give 1920/1080 ≈
        // 1.78.
        videoAspectRatio = if (width > height && liveInfo.kind == LiveKind.Mirroring.value) {
            // 미러링 && 가로형 영상 => 세로형 영상처럼
            height / width
        } else {
            max(height, width) / min(height, width)
        }

        // Relayout uses the new ratio together with the current configuration.
        applyVideoLayout(resources.configuration)

        // The system message is considered only once: the flag must be unset, there must be no
        // saved live state and the ratio must be nonzero. The flag is set even when
        // shouldShowSystemMessage declines, so no later size change retries it.
        if (isSystemMessageShown.not()) {
            if (savedLiveState == null) {
                if (videoAspectRatio != 0f) {
                    if (shouldShowSystemMessage()) {
                        binding.commentListView.addSystemMessage(getString(R.string.live_system_flag))
                    }
                    isSystemMessageShown = true
                }
            }
        }
    }

    /**
     * 합방 상대의 프로필 다이얼로그 표시
     */
    fun showProfileDialog() {
        // The dialog opens only when both the collab partner info and liveUser are present;
        // otherwise the call does nothing.
        val collab = liveViewModel().uiStateHolder.uiState.value.collabRemoteInfo
        val user = liveUser
        if (collab != null && user != null) {
            DialogUtils.show(
                this,
                LiveProfileDialog.newInstance(
                    type = LiveProfileType.COLLAB, userId = user.id,
                    hostUserId = collab.userId,
                    collabStatus = ViewerRole.Broadcaster
                ),
                "LiveProfileDialog"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collectors launched in lifecycleScope are cancelled when the activity is destroyed.
        this.lifecycleScope.launch(block = LiveStateCollector(this, null, 1))

        val viewModel = this.liveViewModel()

        this.lifecycleScope.launch(block = LiveViewModelCollector(this, viewModel, null))

        // The integer passed to LiveActivitySubContent picks which content each ComposeView hosts:
        // 0 overlay, 1 side menu, 3 chat, 2 chat input, 4 collab gift, 5 gift, 6 toast.
        binding.overlayComposeView.apply {
            setContent {
                LiveActivitySubContent(this@LiveActivitySub, 0).invoke(currentComposer, 0)
            }
        }

        val gestureDetector = GestureDetector(this, TapGestureListener())
        // Touches on the video area go through the GestureDetector built just above.
        binding.videoTouchView.setOnTouchListener(TouchHandler(gestureDetector, this, 0))

        this.lifecycleScope.launch(block = LiveEventCollector(this, null, 4))

        // This collector runs in the room view model's scope, so it follows that view model's
        // lifetime rather than the activity's.
        this.liveRoomViewModel().let { liveRoomViewModel ->
            liveRoomViewModel.viewModelScope.launch(block = LiveRoomCollector(liveRoomViewModel, null, 2))
        }
        binding.sideMenuComposeView.apply {
            setContent {
                LiveActivitySubContent(this@LiveActivitySub, 1).invoke(currentComposer, 0)
            }
        }
        binding.interactionView.setHandler(ActivityResultCallback(this))

        binding.chatComposeView.apply {
            setContent {
                LiveActivitySubContent(this@LiveActivitySub, 3).invoke(currentComposer, 0)
            }
        }

        // region pip로 전환됐는지 여부 observing
        playerViewModel().let {
            // Seeds the current PiP mode into the player view model and the shared playback state
            // before the listener is added, so both are correct even if the mode never changes.
            it.isPictureInPicture.value = this.isInPictureInPictureMode
        }
        AppUtils.playbackState().isInPictureInPicture = isInPictureInPictureMode
        this.addOnPictureInPictureModeChangedListener(PipModeListener(this, 0))
        // endregion

        binding.chatInputComposeView.apply {
            setViewCompositionStrategy(w3d.l)
            setContent {
                LiveActivitySubContent(this@LiveActivitySub, 2).invoke(currentComposer, 0)
            }
        }

        binding.collabGiftComposeView.apply {
            setViewCompositionStrategy(w3d.l)
            setContent {
                LiveActivitySubContent(this@LiveActivitySub, 4).invoke(currentComposer, 0)
            }
        }

        binding.giftComposeView.apply {
            setViewCompositionStrategy(w3d.l)
            setContent {
                LiveActivitySubContent(this@LiveActivitySub, 5).invoke(currentComposer, 0)
            }
        }

        binding.toastComposeView.apply {
            setViewCompositionStrategy(w3d.l)
            setContent {
                LiveActivitySubContent(this@LiveActivitySub, 6).invoke(currentComposer, 0)
            }
        }

        // When setup fails, the error is logged and an error dialog is shown, but onCreate carries
        // on with the TTS observer below.
        if (!SetupTencentUtil.setupIfNeeded(this)) {
            val errorInfo = SetupTencentUtil.getLastErrorInfo()
            AnalyticsLogger.log(errorInfo?.message, errorInfo)
            showErrorDialog(getString(R.string.cannot_support_tts), ErrorDialogAction(this, 0))
        }

        // 라이브 텍스트 TTS 기능
        setObserverCommentToSpeech(this, liveViewModel().speechComments, textToSpeech.value, false)

        val liveEvent = liveViewModel().liveEvent
        LiveEventObservers.observe(this, liveEventHandler, liveEvent)

        this.lifecycleScope.launch(block = LiveEventCollector(this, null, 1))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val intent = this.intent
        // Copies user and liveCategory from the launching intent into the saved bundle; a missing
        // extra is stored as null.
        val user = intent.getParcelableExtra<User>("user")
        val liveCategory = intent.getStringExtra("liveCategory")
        outState.putParcelable("user", user)
        outState.putString("liveCategory", liveCategory)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        val viewModel = liveViewModel()

        // PiP is skipped while the room is closing, while leaving, or when canEnterPip says no.
        if (viewModel.isClosing) return
        if (isLeaving) return
        if (canEnterPip().not()) return

        val pipController = pipRatioLazy.value
        val videoSize = currentVideoSize()
        val orientation = liveRoomInfo.orientation

        // Nothing happens unless the user's usingPip preference is on.
        if (AppPreferences(this).usingPip) {
            // Example with a 1920x1080 size: the first group of orientations gives 1080/1920 =
            // 0.5625, the second gives 1920/1080 ≈ 1.78.
            val aspectRatio = when (orientation) {
                LiveRoomInfo.Orientation.PORTRAIT,
                LiveRoomInfo.Orientation.MIRRORING_LANDSCAPE_LEFT,
                LiveRoomInfo.Orientation.MIRRORING_LANDSCAPE_RIGHT,
                -> Rational(videoSize.height, videoSize.width)

                LiveRoomInfo.Orientation.LANDSCAPE,
                LiveRoomInfo.Orientation.MIRRORING_PORTRAIT,
                LiveRoomInfo.Orientation.MIRRORING_UPSIDE_DOWN,
                -> Rational(videoSize.width, videoSize.height)
            }

            // 화면 비율에 맞는 size의 pip 생성
            val ratio = aspectRatio.toDouble()
            // The bounds are 1/2.39 and 2.39, the limits Android allows for a PiP aspect ratio.
            // Anything outside, such as 0.3 or a zero-height NaN, falls back to
            // PipController.DEFAULT_RATIO.
            val ratioSize = if (ratio in 0.41841004184100417..2.39) {
                aspectRatio
            } else null
            val params = PictureInPictureParams.Builder()
                .setAspectRatio(
                    ratioSize ?: PipController.DEFAULT_RATIO
                )
                .build()

            // pip로 재생
            try {
                // If the system refuses PiP with IllegalStateException, it is only logged and the
                // activity stays in normal mode.
                enterPictureInPictureMode(params)
            } catch (e: IllegalStateException) {
                AnalyticsLogger.log(e.message)
            }
        }
    }
}
