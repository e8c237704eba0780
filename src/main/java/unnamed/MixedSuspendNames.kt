package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.flow.Flow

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
