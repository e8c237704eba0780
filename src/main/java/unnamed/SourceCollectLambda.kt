package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Every invocation delegates to RefreshSource.observe with the stored source.
 */
class SourceCollectLambda(private val source: RefreshSource, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    // Both kinds run the same work.
    override suspend fun invoke(scope: CoroutineScope) {
        RefreshSource.observe(source)
    }
}
