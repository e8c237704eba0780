/*
 * Emits the hint flow for one load type. Under the state holder's mutex, a complete load state
 * yields an empty flow, and any state that is not an error is reset to incomplete. The HintChannel
 * chosen by the type's ordinal is then wrapped twice in HintFlowOperator.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class LoadHintsCoroutine(private val fetcher: PagingViewModel2, private val loadType: PagingViewModelLoadType) {
    suspend fun invoke(collector: FlowCollector<GenerationHint>, generation: Int) {
        val stateHolder = fetcher.stateHolder
        val mutex = stateHolder.mutex
        mutex.lock()
        val hints = run {
            try {
                val loadStates = stateHolder.state.loadStates
                if (loadStates.get(loadType) == ChatStateEmpty.complete) return@run flowOf<GenerationHint>()
                if (loadStates.get(loadType) !is ChatStateError) loadStates.set(loadType, ChatStateEmpty.incomplete)
            } finally {
                // Because this runs in finally, the mutex is released even if reading or setting
                // loadStates throws; the early return@run also passes through here.
                mutex.unlock(null)
            }

            val handlerState = fetcher.hints.state as ValueHolder
            val target = when (loadType.ordinal) {
                1 -> (handlerState.first as HintChannel).flow
                2 -> (handlerState.second as HintChannel).flow
                else -> throw IllegalArgumentException("invalid load type for hints")
            }
            // isStart is 0 only for generation 0; generation 3, for example, gives 1.
            val isStart = if (generation == 0) 0 else 1

            HintFlowOperator(HintFlowOperator(target, isStart, 0), generation, 1)
        }
        collector.emitAll(hints)
    }
}
