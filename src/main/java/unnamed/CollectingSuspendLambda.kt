package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the snapshot flow of [snapshotBlock] with a [MultiArgSuspendLambda] of the given [kind].
 */
suspend fun CoroutineScope.collectingSuspend(
    snapshotBlock: () -> Any?,
    collectingSuspendLambda: suspend (Any?) -> Unit,
    kind: Int
) {
    // One reference per call, passed to the collector and never shared with another collection.
    val collectReference = Reference()
    snapshotFlow(snapshotBlock).collect(
        MultiArgSuspendLambda(collectReference, this, collectingSuspendLambda, kind)
    )
}
