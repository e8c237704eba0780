/*
 * Shows a full-screen Compose dialog backed by a fragment-scoped BroadcastFinishViewModel. Closing
 * the dialog reports back to the activity's live view model: the dialog-shown flag is cleared, and
 * depending on the room's event type, the activity is finished or the room is closed. Cancelling
 * when the event type is 892 also records an event through Repro.
 */
package unnamed

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import io.repro.android.Repro
import java.util.Objects
import kotlinx.coroutines.flow.update

class LiveStreamDialogFragment : DialogFragment() {
    /**
     * Created lazily on the first getViewModel call with the broadcast finish factory, and scoped
     * to this fragment.
     */
    private val viewModel: Lazy<BroadcastFinishViewModel> =
        viewModels<BroadcastFinishViewModel>(factoryProducer = { BroadcastViewModelFactories.broadcastFinishViewModelFactory() })

    fun getViewModel(): BroadcastFinishViewModel {
        return viewModel.value
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancelled dialog is also dismissed, so this tracking runs before onDismiss does its
        // clean-up.
        if (getViewModel().roomInfo.eventType == 892) {
            Repro.track("視聴完了", emptyMap())
        }
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2132017497)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(Objects.requireNonNull(inflater.context)).apply {
            // This strategy disposes the composition when the view tree's lifecycle is destroyed,
            // not merely when the view is detached.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(BundleOptions(ComposeContentLambda(this@LiveStreamDialogFragment, 17), 1795231333, true))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        val activity = getActivity()
        if (activity != null) {
            // All clean-up is skipped when there is no activity or the shared component has no
            // live activity model.
            val liveActivityViewModel = AppContainer.viewModelProvider(activity, null).get(FragmentComponent::class.java).liveActivity
            if (liveActivityViewModel != null) {
                val liverInfo = getViewModel().liver
                val eventType = getViewModel().roomInfo.eventType
                // A released live activity model is left alone, so neither its UI state nor the
                // room is touched.
                if (!liveActivityViewModel.isReleased()) {
                    liveActivityViewModel.stateHolder().uiState.update { it.copy(isDialogShown = false) }
                    when (eventType) {
                        // For event type 306, the activity is finished only when the host user and
                        // the liver share the same id; if either is missing, it stays open.
                        306 -> {
                            val hostUser = liveActivityViewModel.hostUser
                            if (hostUser != null && liverInfo != null && hostUser.id == liverInfo.id) {
                                liveActivityViewModel.finish()
                            }
                        }
                        // For event type 892, the room is closed only when a player exists, its
                        // playback state is not 4 and the room was joined. Other event types only
                        // clear the flag.
                        892 -> {
                            val exoPlayer = liveActivityViewModel.exoPlayer
                            if (exoPlayer != null && (exoPlayer as PlayerHolder).playbackState != 4 && liveActivityViewModel.isRoomJoined) {
                                liveActivityViewModel.closeRoom()
                            }
                        }
                    }
                }
            }
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                window.setLayout(-1, -1)
                window.setBackgroundDrawableResource(2131100711)
                // From SDK 35, the status bar is styled through the decor view's insets controller
                // when there is one. Older versions use system UI visibility flags and a status
                // bar color of 0.
                if (Build.VERSION.SDK_INT >= 35) {
                    val insetsController = window.getDecorView().getWindowInsetsController()
                    if (insetsController != null) {
                        setLightStatusBar(insetsController)
                    }
                } else {
                    window.getDecorView().setSystemUiVisibility(9216)
                    window.setStatusBarColor(0)
                }
            }
        }
    }
}
