/*
 * Turns a snapshot-state read over the timeline into a flow and collects it with a
 * PositionEmitCollector. That collector is built from the constructor values and a new
 * ValueHolder4 made on each run. run suspends until that collection ends or is cancelled.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

public final class FlowCollectCoroutine(
    private val timeline: CommentRepository,
    private val changeCallback: UnmutedStateProvider,
    private val playerState: (Any) -> Unit,
    private val isPlaying: PlaybackStateHolder,
    private val flow: CoroutineTask,
    private val snapDuration: Float,
    private val safetyCallback: (Any) -> Unit
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val updateTimelineJob = ValueHolder4()
        val flow1 = snapshotFlow(ValueProvider(timeline, 0))
        val flowCollector = PositionEmitCollector(updateTimelineJob, changeCallback, playerState, isPlaying, coroutineScope, flow, snapDuration, safetyCallback)
        flow1.collect(flowCollector)
    }
}
