package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Skips the first n values and forwards the rest to the downstream collector
internal class LimitedFlowCollector<T>(
    private val i: Ref.IntRef,
    private val n: Int,
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val skipped = i.element
        // The counter lives in a shared Ref, so instances sharing it skip n values in total. With
        // n <= 0, every value is forwarded.
        if (skipped >= n) {
            collector.emit(value)
            return
        }
        // Skipped values only advance the counter. With n = 2, the third value is the first one
        // forwarded.
        i.element = skipped + 1
    }
}
