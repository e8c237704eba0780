package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import tv.quasalia.service.data.broadcast.avatar.AvatarParameters

/**
 * The avatar broadcast screen's view model (AvatarBroadcastActivity builds it with the application
 * factory, so it takes no arguments): the avatar parameters the broadcaster sets on this device
 * ([privateData]; SetupBroadcastParameters hands them to the avatar renderer), the parameters the
 * live shows ([publicData]), the screen state ([avatarState]) and the one-shot picks the screen acts on
 * ([avatarAction], the model's event channel; ReceiverFunction kind 0 sends a background colour pick
 * through it).
 */
class OffsetHolder : SelectionViewModel() {
    @JvmField
    val parametersFlow = MutableStateFlow(AvatarParameters())

    val privateData: StateFlow<AvatarParameters> get() = parametersFlow

    val publicData: StateFlow<AvatarParameters> get() = parametersFlow

    @JvmField
    val uiState = MutableStateFlow(AvatarBroadcastUiState(NoOpHandler.instance, false, BackgroundUiState(), false))

    val avatarState: StateFlow<AvatarBroadcastUiState> get() = uiState

    val avatarAction: Flow<SelectionEvent> = events.receiveAsFlow()

    /** The app's local settings store (ReceiverFunction kind 0 writes the picked background there). */
    @JvmField
    val viewState = AccountStore(AppPreferences(AppContainer.getApp()))

    /** The background work running (a background pick cancels it first); null when none. */
    @JvmField
    var job: kotlinx.coroutines.Job? = null

    /** The avatar image picked and not yet used (ViewClickHandler kind 5); null when none. */
    @JvmField
    var pendingAvatar: android.net.Uri? = null

    /** Whether the avatar's work runs: DispatchingFunction kinds 1 and 2 start and stop it (their creators are in no file, GUESS). */
    @JvmField
    val running = MutableStateFlow(false)

    fun start() { running.value = true }

    fun stop() { running.value = false }

    /** DispatchingFunction kind 3: the background work running is cancelled and the picked avatar dropped. */
    fun cancel() {
        job?.cancel()
        job = null
        pendingAvatar = null
        running.value = false
    }
}
