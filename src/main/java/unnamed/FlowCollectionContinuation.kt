/*
 * A suspending block that wraps its flags in a ConditionalLaunchCoroutine and returns whatever
 * collector.collect yields.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowCollectionContinuation(
    private val scope: ScopeHandler,
    private val collector: DataSource2,
    private val includeHistory: Boolean,
    private val includeReplies: Boolean,
) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(coroutineScope: CoroutineScope): Any? {
        // The flags go in swapped order here: includeReplies comes before includeHistory.
        val block = ConditionalLaunchCoroutine(scope, collector, null, includeReplies, includeHistory)
        return collector.collect(includeHistory, block)
    }
}
