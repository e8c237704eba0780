package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.CoroutineScope
import tv.quasalia.util.waitUntil

/*
 * Names MixedFlowCollector's and CoroutineBlock's bodies use: the counters and flags a collector keeps
 * across values (Kotlin's Ref.IntRef / Ref.BooleanRef), and the shown-notice and pressed-state holders.
 */

/** A count kept across a collector's values (Kotlin's Ref.IntRef). */
class CounterHolder {
    @JvmField var count: Int = 0
}

/** A flag kept across a collector's values (Kotlin's Ref.BooleanRef). */
class BooleanHolder {
    @JvmField var value: Boolean = false
}

/** What a pipeline's start watcher emits once, on the first positive count. */
enum class PipelineSignal { START }

/** Whether a timed notice is on screen. */
typealias NoticeVisibility = MutableState<Boolean>

object VisibilityUpdates {
    /** Shows or hides the notice. */
    @JvmStatic
    fun update(visibility: NoticeVisibility, visible: Boolean) {
        visibility.value = visible
    }
}

/** A drawn node that shows whether it is pressed (MixedFlowCollector kind 26 counts the presses). */
interface PressIndicatorNode : DrawModifierNode {
    var pressed: Boolean
}

/** What a block waits for: kind 9 a positive count in its CounterHolder. */
class ReadyCondition(private val holder: Any?, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        9 -> (holder as CounterHolder).count > 0
        else -> throw IllegalArgumentException("no ready condition of kind $kind")
    }
}

/** CoroutineScope.waitUntil in the form the blocks call it: the scope first. */
suspend fun waitUntil(scope: CoroutineScope, delay: Long, predicate: () -> Boolean) = scope.waitUntil(delay, predicate)

/** A boxed Compose Offset (its packed value travels through the flow). */
typealias TickValue = androidx.compose.ui.geometry.Offset

/** The Offset's packed bits: x in the high 32, y in the low 32. */
val androidx.compose.ui.geometry.Offset.packed: Long get() = packedValue

/** An Animatable's current value. */
fun <T, V : androidx.compose.animation.core.AnimationVector> androidx.compose.animation.core.Animatable<T, V>.currentValue(): T = value

/** Animates a magnifier position to its new target (kind 9): a spring that settles within 0.01 px on each axis. */
class AnimateToBlock(
    private val runner: androidx.compose.animation.core.Animatable<TickValue, androidx.compose.animation.core.AnimationVector2D>,
    private val target: Long,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runner.animateTo(
            TickValue(target),
            androidx.compose.animation.core.SpringSpec(visibilityThreshold = androidx.compose.ui.geometry.Offset(0.01f, 0.01f)),
        )
    }
}

/** The ripple's alpha for the current theme (material ripple's RippleAlpha). */
typealias RippleAlphaSource = () -> androidx.compose.material.ripple.RippleAlpha

/**
 * A ripple node (material ripple's RippleNode): presses become ripples once the node has a size; hover, focus
 * and drag show through its [stateLayer].
 */
interface JumpState : DrawModifierNode {
    val hasValidSize: Boolean
    /** Presses that arrived before the node had a size. */
    val pendingInteractions: MutableList<PressInteraction>
    var stateLayer: HolderState2?
    val bounded: Boolean
    val rippleAlpha: RippleAlphaSource

    fun handlePressInteraction(interaction: PressInteraction)
}

/** A ripple's state layer: the hover/focus/drag interactions it shows and the alpha it fades with. */
class HolderState2 {
    @JvmField var bounded: Boolean = false
    @JvmField var rippleAlpha: Any? = null
    @JvmField var animatedAlpha: androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>? = null
    /** The active interactions, newest last. */
    @JvmField var interactions: Any? = null
    /** The interaction the layer shows now. */
    @JvmField var currentInteraction: Any? = null
}

/** The state layer's default fade. */
object DefaultFades {
    @JvmField val tween: androidx.compose.animation.core.AnimationSpec<Float> = androidx.compose.animation.core.TweenSpec(15, 0, androidx.compose.animation.core.LinearEasing)
}

/** A fade of [durationMillis] after [delayMillis] along [easing]. */
@Suppress("FunctionName")
fun FadeTween(durationMillis: Int, delayMillis: Int, easing: androidx.compose.animation.core.Easing): androidx.compose.animation.core.AnimationSpec<Float> =
    androidx.compose.animation.core.TweenSpec(durationMillis, delayMillis, easing)

object Easings {
    @JvmField val linear: androidx.compose.animation.core.Easing = androidx.compose.animation.core.LinearEasing
    /** AnimationSequenceLambda's repeated spec (kind 2); its own values are in no file: Compose's default tween. */
    @JvmField val first: androidx.compose.animation.core.DurationBasedAnimationSpec<Float> = androidx.compose.animation.core.tween()
    /** AnimationSequenceLambda's keyframe easing (kind 1); its own curve is in no file: keyframes' default, linear. */
    @JvmField val second: androidx.compose.animation.core.Easing = androidx.compose.animation.core.LinearEasing
}

/** Fades the state layer in to [targetAlpha]. */
class FadeInBlock(
    private val state: HolderState2,
    private val targetAlpha: Float,
    private val spec: androidx.compose.animation.core.AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animatedAlpha?.animateTo(targetAlpha, spec)
    }
}

/** Fades the state layer out (kind 13). */
class FadeOutBlock(
    private val state: HolderState2,
    private val spec: androidx.compose.animation.core.AnimationSpec<Float>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animatedAlpha?.animateTo(0f, spec)
    }
}

/** The interactions an indication tracks, oldest first (content: a snapshot of them). */
class InteractionList : ArrayList<androidx.compose.foundation.interaction.Interaction>() {
    val content: Array<Any?> get() = toArray()
}

/** What an indication draws: bit 1 focused, 2 hovered, 4 pressed (Compose state, so drawing follows it). */
open class InteractionStates {
    @JvmField val activeFlags: androidx.compose.runtime.MutableIntState = androidx.compose.runtime.mutableIntStateOf(0)
}

/** Sets an int state's value. */
fun androidx.compose.runtime.MutableIntState.set(value: Int) {
    intValue = value
}

/** A text field's indicator line node (material3's IndicatorLineNode): it redraws when the field gains or loses focus. */
interface ThumbnailLoaderNode {
    var focused: Boolean

    /** Animates the line to the focused or unfocused width and colour. */
    fun updateFocusState()
}

/** The medal history's state as its collector reads it: the loaded history and the first-page and next-page loads. */
typealias MedalUpdate = MedalHistoryState

/** The first-page load's status. */
val MedalHistoryState.oldLevel: LoadStatus get() = refreshStatus

/** The next-page load's status. */
val MedalHistoryState.newLevel: LoadStatus get() = loadMoreStatus

/** The history shown while none has loaded: an empty one (as an answer without a body reads). */
val MedalHistorySource.currentHistory: tv.quasalia.service.data.livegame.MedalHistory
    get() = tv.quasalia.service.data.livegame.MedalHistory(org.json.JSONObject())

/** The team ranking's answer as TeamRankingViewModel turns it into its state. */
typealias TeamRankingResult = JsonSource

/** Whether a room state is a change worth passing on (FlowMapCollector kind 25 filters on it). */
fun RoomInfoHolder.matches(): Boolean = hasChanged()

/** Compose's PointerInputScope, as the pointer blocks receive it. */
typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope

/** Detects taps in [scope] and hands each tap's position to [onTap]. */
suspend fun detectTaps(scope: PointerScope, onTap: (androidx.compose.ui.geometry.Offset) -> Unit) =
    scope.detectTapGestures(onTap = onTap)

/** Runs [block] over [scope]'s pointer events. */
suspend fun <R> handlePointerEvents(scope: PointerScope, block: suspend androidx.compose.ui.input.pointer.AwaitPointerEventScope.() -> R): R =
    scope.awaitPointerEventScope(block)
