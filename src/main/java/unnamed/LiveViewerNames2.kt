package unnamed

import tv.quasalia.viewmodel.LiveViewModel

/*
 * Names of the live viewer (LiveActivitySub, version A) that its helpers use in package unnamed;
 * see tv.quasalia.viewmodel.LiveViewModel.
 */

/** LiveActivityEventHandler mode 0's events (handleUiEvent(LiveViewModel$UiEvent)). */
typealias LiveUiEvent = LiveViewModel.UiEvent
typealias FlagEvent = LiveViewModel.UiEvent.FlagEvent
typealias SwitchLiveByFlickEvent = LiveViewModel.UiEvent.SwitchLiveByFlickEvent
typealias MigrateLiveEvent = LiveViewModel.UiEvent.MigrateLiveEvent
typealias ShowTopNotificationEvent = LiveViewModel.UiEvent.ShowTopNotificationEvent
typealias OpenSmsVerifyEvent = LiveViewModel.UiEvent.OpenSmsVerifyEvent

/**
 * The viewer's picture-in-picture: [DEFAULT_RATIO] is the ratio used when the video's own ratio is
 * outside what Android accepts (1/2.39 .. 2.39). GUESS: in no file; 16:9 (the usual video frame).
 */
class PipController {
    companion object {
        @JvmField
        val DEFAULT_RATIO = android.util.Rational(16, 9)
    }
}

/**
 * LiveActivitySub's `lazy(ObjectFactory(12))` (its pipController; unnamed.ObjectFactory is another
 * class, the camera's, so the Sub imports this one under that name). Kind 12 makes the
 * [PipController]; GUESS: no other kind has a caller.
 */
class PipControllerFactory(private val kind: Int) : () -> PipController {
    override fun invoke(): PipController = PipController()
}

/** R8's holder of Compose's view composition strategies (w3d.l: dispose with the view tree's lifecycle). */
@Suppress("ClassName")
object w3d {
    @JvmField
    val l: androidx.compose.ui.platform.ViewCompositionStrategy =
        androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}

/**
 * The OK button of the viewer's error dialogs (kind 0: the text-to-speech setup failed; the live
 * goes on, so OK only closes the dialog). GUESS: the class is in no file.
 */
class ErrorDialogAction(private val activity: BaseLiveActivity, private val kind: Int) :
    android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/** R8's name of kotlin.Function (FunctionAdapter.getFunctionDelegate's type). */
typealias cy4 = kotlin.Function<*>

/**
 * R8's name of Kotlin's adapted function reference (`activity::handleUiEvent` handed on as a
 * FlowCollector), with R8's argument order: two with the same receiver, owner, name, signature,
 * arity and flags are equal (LiveActivityEventHandler/BroadcastEventCollector.equals).
 */
open class df(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.AdaptedFunctionReference(arity, receiver, owner, name, signature, flags)

/**
 * Whose profile the viewer's sheet shows, by the opener (LiveActivitySub.showProfileDialog: COLLAB,
 * the streamer's collab partner). [roleMode] is how much of it: a viewer may report a collab
 * partner but not manage (kick) one. GUESS: the enum is in no file; only COLLAB has a caller.
 */
enum class LiveProfileType(val roleMode: ProfileRole) {
    COLLAB(ProfileRole.ONLY_RANK),
}

/**
 * The live profile sheet of [hostUserId] (in a collab: the partner, itself a streamer) opened in
 * [userId]'s live (LiveActivitySub's named-argument form).
 */
fun LiveProfileDialog.Companion.newInstance(
    type: LiveProfileType,
    userId: Long,
    hostUserId: Long,
    collabStatus: ViewerRole,
): LiveProfileDialog = LiveProfileDialogArgs.newDialog(userId, hostUserId, collabStatus, type.roleMode)

/**
 * The viewer's player state as LiveActivitySub reads it (playerViewModel()): whether the live plays
 * in picture-in-picture. GUESS: the class is in no file (the movie page's unnamed.PlayerViewModel
 * is another); only this member has a caller.
 */
class LivePlayerViewModel : androidx.lifecycle.ViewModel() {
    val isPictureInPicture = kotlinx.coroutines.flow.MutableStateFlow(false)
}

/** The app-wide playback state (AppUtils.playbackState()): whether a live plays in picture-in-picture. */
object AppPlaybackState {
    @JvmField
    var isInPictureInPicture = false
}

/**
 * The viewer's picture-in-picture changes (kind 0): the player view model and the app-wide state
 * follow the mode, as LiveActivitySub seeds them in onCreate. GUESS: the class is in no file.
 */
class PipModeListener(private val activity: BaseLiveActivity, private val kind: Int) :
    androidx.core.util.Consumer<androidx.core.app.PictureInPictureModeChangedInfo> {
    override fun accept(value: androidx.core.app.PictureInPictureModeChangedInfo) {
        val inPip = value.isInPictureInPictureMode
        activity.playerViewModel().isPictureInPicture.value = inPip
        AppUtils.playbackState().isInPictureInPicture = inPip
    }
}
