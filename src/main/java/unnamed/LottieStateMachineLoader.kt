/*
 * Runs as a coroutine body that applies a finished load result to a dotLottie player. When the
 * result succeeded, it renders the loaded MediaState if sizeState holds a value. Then, given a
 * non-empty state machine id, it loads and starts that machine on the controller's player, marks
 * the controller ready, bumps its durationFlow and stores the lowercased event names the machine
 * reports. A failed result goes to the onError of every controller observer. A null result does
 * nothing.
 */
package unnamed

import android.view.Choreographer

import com.dotlottie.dlplayer.DotLottiePlayer
import com.dotlottie.dlplayer.OpenUrlPolicy
import com.dotlottie.dlplayer.createDefaultOpenUrlPolicy

import java.util.Locale

import kotlinx.coroutines.CoroutineScope

class LottieStateMachineLoader(
    private val resultState: HolderWithState,
    private val stateMachineId: String?,
    private val controller: LottiePlayerController,
    private val sizeState: HolderWithState,
    private val player: DotLottiePlayer,
    private val mutex: Mutex2,
    private val choreographer: Choreographer,
    private val frameCallback: DotLottieFrameCallback,
    private val firstState: HolderWithState,
    private val secondState: HolderWithState,
    private val thirdState: HolderWithState,
    private val fourthState: HolderWithState,
    private val fifthState: HolderWithState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns when no result has been stored yet.
        val result = resultState.value as Result<*>? ?: return
        if (result.isSuccess) {
            val me = result.getOrNull() as MediaState?
            val value1 = sizeState.value as NumberValue?
            if (value1 != null) {
                // Rendering is skipped when sizeState holds no value, but the state machine setup
                // below still runs.
                val value2 = sizeState.value as NumberValue
                val size: Long = value2.value
                loadAndRender(
                    player, controller, mutex, choreographer, frameCallback,
                    firstState, secondState, thirdState, fourthState, fifthState, me, size
                )
            }
            val id = stateMachineId
            if (id != null && id.length > 0) {
                // The player is re-read from the controller and null-checked before each step, so
                // a missing player skips that step.
                val loadPlayer: DotLottiePlayer? = controller.player
                if (loadPlayer != null) {
                    loadPlayer.stateMachineLoad(id)
                }
                val policy: OpenUrlPolicy = createDefaultOpenUrlPolicy()
                val startPlayer: DotLottiePlayer? = controller.player
                // Ready state, the counter and the event names change only if stateMachineStart
                // reports success. A failed start leaves them as they were.
                if (startPlayer != null && startPlayer.stateMachineStart(policy)) {
                    controller.ready = true
                    val d19 = controller.durationFlow
                    // Incrementing gives collectors a new value each time a machine starts, since
                    // a StateFlow emits only on change.
                    d19.value = d19.value + 1L
                    val a3: DotLottiePlayer? = controller.player
                    if (a3 != null) {
                        // Lowercased with Locale.ROOT so the names do not depend on the device
                        // locale. For example, "OnClick" becomes "onclick".
                        val list = a3.stateMachineFrameworkSetup().map { it.lowercase(Locale.ROOT) }
                        controller.eventNames = ArrayList(CategoryUtils.asCollection(list))
                    }
                }
            }
        }
        // exceptionOrNull is null on success, so only failures reach the observers.
        val ex = result.exceptionOrNull()
        if (ex != null) {
            for (observer in controller.observers) {
                observer.onError(ex)
            }
        }
    }
}
