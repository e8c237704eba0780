@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * FlowCollector that runs [block] on a safe wrapper of the upstream collector
 * and delegates every emission to the upstream collector.
 */
class ScopedFlowCollector<T>(
    private val upstream: FlowCollector<T>,
    private val block: suspend FlowCollector<T>.() -> Unit
) : FlowCollector<T> {

    /**
     * Runs this collector's block first, then walks down the chain of upstream
     * ScopedFlowCollectors, so outer blocks always run before inner ones.
     */
    suspend fun collectWithScope() {
        val safeCollector = SafeCollector(upstream, currentCoroutineContext())
        try {
            block.invoke(safeCollector)
        } finally {
            // Releases the wrapper in finally so it is freed even when the block throws; the
            // exception then skips the nested blocks below.
            safeCollector.releaseIntercepted()
        }

        // Nested collectors run their own block as well
        if (upstream is ScopedFlowCollector<T>) {
            upstream.collectWithScope()
        }
    }

    override suspend fun emit(value: T) {
        upstream.emit(value)
    }
}
