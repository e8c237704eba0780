/*
 * A FlowCollector that tags each value with downstreamMode and forwards it. When
 * downstreamGeneration is 0, downstream is treated as a SendChannel of IndexedValue. For any other
 * value it is treated as a FlowCollector of IndexedSourceEvent.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class ModeEmitter(
    private val downstream: Any,
    private val downstreamMode: Int,
    private val downstreamGeneration: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (downstreamGeneration) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (downstream as SendChannel<IndexedValue<Any?>>).send(IndexedValue(downstreamMode, value))
                // Yielding after each send lets other coroutines run between values.
                yield()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (downstream as FlowCollector<IndexedSourceEvent>).emit(IndexedSourceEvent(downstreamMode, value as SourceEvent))
            }
        }
    }
}
