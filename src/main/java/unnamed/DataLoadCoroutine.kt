/*
 * Exposes suspend steps over one TypeHolder: reload it, collect store changes once its ready
 * signal fires, or fetch a result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class DataLoadCoroutine(private val holder: TypeHolder) {
    suspend fun loadFor(scope: FlowCollector<Any?>) { holder.reload() }

    suspend fun flowFor(scope: CoroutineScope) {
        val source = holder.initState.second as ReadySignal
        source.await()
        FetchHandler.withBuffer(holder.store().changes, -1).collect(StateCollector(holder, 5))
    }

    suspend fun resultFor(scope: CoroutineScope): Any? {
        val repo = holder.resultSource
        // A held ErrorResult is returned before prepare or fetch run, and a throw from prepare
        // becomes a FailureResult.
        if (repo.current() is ErrorResult) return repo.current()
        try {
            holder.prepare()
        } catch (e: Throwable) {
            return FailureResult(e, -1)
        }
        return holder.fetch(false)
    }
}
