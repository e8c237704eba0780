/*
 * Runs one coroutine job picked by caseId, casting source to the type that case needs. The cases
 * collect share events or a producer's flow, run a pointer input handler, a scoped task or an
 * action, or load a range and publish it to a state flow. A source of the wrong type throws
 * ClassCastException.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode as PointerInputHandlerNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import tv.quasalia.broadcastreceiver.ShareSheetBroadcastReceiver
import tv.quasalia.service.data.AwardedEvent
import tv.quasalia.service.data.AwardedEventResult

/**
 * Suspend block shared by several screens; [caseId] selects the job that runs against [source].
 */
class MixedSuspendLambda(
    private val source: Any,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Any? {
    /** The callers' form (source, completion, case): the completion is the launching coroutine's own. */
    constructor(source: Any, completion: kotlin.coroutines.Continuation<*>?, caseId: Int) : this(source, caseId)

    /**
     * Cases 0, 3 and 4 stay suspended for as long as their flow keeps emitting.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
        0 -> {
            // The share sheet flow never completes, so this keeps listening.
            ShareSheetBroadcastReceiver.shareEventFlow.collect(ShareSheetCollector(source as ShareSheetHandler))
        }
        1 -> {
            val node = source as PointerInputHandlerNode
            // The same node supplies the handler and serves as the PointerInputScope it runs in.
            with(node.pointerInputEventHandler) { (node as PointerInputScope).invoke() }
        }
        2 -> {
            ComposeHelper.runScoped(ScopeTask(source as FlagHolder, null, 4))
            Unit
        }
        3 -> {
            // Each run makes its own InteractionList and hands it to the collector with the
            // holder.
            val ref = InteractionList()
            val holder = source as FlowHolder
            (holder.state as Producer).flow.collect(IndicationFlagsCollector(ref, holder))
        }
        4 -> {
            val ref = StateRef()
            val holder = source as ProducerHolder
            (holder.flowSource as Producer).flow.collect(PressCountCollector(ref, holder))
        }
        5 -> {
            (source as ActionRunnerLambda).invoke()
            Unit
        }
        else -> {
            // Every caseId outside 0 to 5 lands here and is handled as a range load.
            val rangeState = source as RangeState
            val result = rangeState.repository.fetchRange(rangeState.start, rangeState.end)
            // Publish the outcome with the point ranking sorted.
            rangeState.state.update {
                // A failed fetch still publishes, with isFailure set and a null result.
                val isFailure = result.isFailure
                val awardedEventResult = result.getOrNull()?.let { awarded ->
                    val event: AwardedEvent = awarded.event
                    val pointRanking = awarded.pointRanking
                    // Only the point ranking is reordered; the event passes through unchanged.
                    val list = CategoryUtils.sortWith(SortComparator(24), pointRanking)
                    AwardedEventResult(event, list)
                }
                // The first two flags are cleared whatever the outcome of the fetch.
                AwardedState(false, false, isFailure, awardedEventResult)
            }
            Unit
        }
    }
    }
}
