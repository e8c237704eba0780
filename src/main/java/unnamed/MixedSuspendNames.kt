package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/*
 * Names MixedSuspendLambda's interaction kinds use (3 an indication's state, 4 a pressed-state node,
 * each collecting its interaction source into MixedFlowCollector).
 */

/** An interaction source as these kinds read it: [flow] is its interactions. */
typealias Producer = InteractionSource

val InteractionSource.flow: Flow<Interaction> get() = interactions

/** Kind 4's press count kept across the collected interactions (MixedFlowCollector kind 26's counter). */
typealias StateRef = CounterHolder

/** Kind 4's node: it shows whether it is pressed, from the interactions of [flowSource]. */
interface ProducerHolder : PressIndicatorNode {
    val flowSource: InteractionSource
}

/** Kind 3's holder: an indication's interaction states with the interaction source they follow ([state]). */
class FlowHolder(@JvmField val state: InteractionSource) : InteractionStates()

/**
 * Kind 2's block (BranchingSuspendLambda kind 4 with CoroutineBlock kind 8, the text cursor's
 * blink): the running blink (the holder's [FlagHolder.listenerRef]) is taken out and cancelled,
 * and a new one runs in the scope: the cursor shows (alpha 1), and while blinking is on hides and
 * shows every 500 ms until cancelled, when it hides. The new blink is kept in the holder unless
 * another was kept first (the answer: whether it was kept).
 */
@Suppress("UNUSED_PARAMETER")
class ScopeTask(private val holder: FlagHolder, completion: kotlin.coroutines.Continuation<*>?, kind: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        val previous = holder.listenerRef.getAndSet(null) as kotlinx.coroutines.Job?
        val alpha = holder.state as androidx.compose.runtime.MutableFloatState
        val task = scope.launch {
            previous?.cancel(null)
            previous?.join()
            try {
                alpha.floatValue = 1.0f
                if (!holder.enabled) kotlinx.coroutines.awaitCancellation()
                kotlinx.coroutines.delay(500L)
                while (true) {
                    alpha.floatValue = 0.0f
                    kotlinx.coroutines.delay(500L)
                    alpha.floatValue = 1.0f
                    kotlinx.coroutines.delay(500L)
                }
            } finally {
                alpha.floatValue = 0.0f
            }
        }
        while (true) {
            if (holder.listenerRef.compareAndSet(null, task)) return true
            if (holder.listenerRef.get() == null) continue
            return false
        }
    }
}
