/*
 * Implements a single Flow whose collect behaviour depends on kind, and source is cast to the type
 * that kind expects. The kinds combine an array of flows, relay two wrapped upstreams through
 * FlowMapCollector, emit the elements of an array, collect a block through an aborting collector,
 * or run a suspend block against a CollectScope.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class MultiSourceFlow(private val source: Any, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val flows = source as Array<Flow<Any?>>
                // Emits the array of every flow's latest values each time any of the flows emits,
                // starting once all of them have emitted.
                combine(*flows) { it }.collect(collector)
            }

            1 -> (source as PagingDataWrapper).collect(FlowMapCollector(collector, 17))

            2 -> (source as UpstreamFlow).collect(FlowMapCollector(collector, 19))

            3 -> for (v in source as Array<Any?>) collector.emit(v)

            4 -> {
                // A new marker for each collection lets the catch below tell its own abort apart
                // from one raised by another collection.
                val marker = Any()
                val consumed = EmitCounter()
                try {
                    (source as FlowBlock<Any>).collect(AbortingCollector(5, consumed, collector, marker))
                } catch (t: AbortFlowException) {
                    // Only swallow the abort raised for this collection
                    if (t.owner !== marker) throw t
                }
            }

            else -> {
                val stub = CollectScope(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (source as suspend CollectScope<Any>.() -> Unit)(stub)
                } finally {
                    // Runs even when the block throws or is cancelled.
                    stub.releaseIntercepted()
                }
            }
        }
    }
}
