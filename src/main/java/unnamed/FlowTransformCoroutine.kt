/*
 * Collects an upstream flow through an operation, either with a TransformCollector that forwards
 * to a given collector or with collectLatest into a paging scope's StateCollector.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowTransformCoroutine(private val upstream: Flow<Any?>, private val operation: suspend (Any?, Any?) -> Any?) {
    suspend fun collectWith(collector: FlowCollector<Any?>) {
        val completed = Ref.ObjectRef<Any?>()
        // completed starts at ComposeHelpers.lockObject rather than null.
        completed.element = ComposeHelpers.lockObject
        upstream.collect(TransformCollector(2, completed, operation, collector))
    }

    suspend fun collectScoped(scope: PagingScope) { FetchHandler.collectLatest(upstream, SuspendTask2(operation, StateCollector(scope), null, 9)) }
}
