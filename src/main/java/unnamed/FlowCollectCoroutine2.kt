/*
 * Builds a snapshot flow from a RepositorySnapshot over repository, which emits again whenever the
 * snapshot state read inside it changes. That flow is adapted through FetchHandler and collected
 * into state via a PendingFlagCollector until cancelled.
 */
package unnamed
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.MutableState

/**
 * Observes snapshots read from [repository] and collects them into [state].
 */
class FlowCollectCoroutine2(
    val repository: CommentRepository,
    val state: MutableState<Boolean>,
    continuation: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = run()

    suspend fun run() {
        val blockingEvents = snapshotFlow(RepositorySnapshot(repository, 10))
        val flow = FetchHandler.adapt(blockingEvents)
        val collector = PendingFlagCollector(state)
        flow.collect(collector)
    }
}
