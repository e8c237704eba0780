package unnamed

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

// Names FlowCollectLambda (the collection of the gift sound setting into the gift box sound player)
// uses that no file of the tree holds.

/** The gift sound setting that FlowCollectLambda collects (SwitchingSuspendLambda kind 3 passes a StateFlow). */
typealias ValueStream = StateFlow<Boolean>

/** The player that FlowCollectLambda's collector loads or clears. */
typealias StateTarget = GiftSoundPlayer

/**
 * FlowCollectLambda kind 0's collector (MixedFlowCollector kind 11's job): on, the gift sounds load into
 * [player] in its context; off, the player releases its pool and forgets the loaded sounds.
 */
class ValueForwarder(
    private val player: GiftSoundPlayer,
    private val owner: LifecycleHost,
    private val kind: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            withContext(player.context) { player.load((owner as Context).applicationContext) }
        } else {
            player.clear()
        }
    }
}
