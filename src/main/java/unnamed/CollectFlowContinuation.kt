/*
 * Turns a Compose snapshot read from archive into a flow, drops repeated equal values, and passes
 * each new value to FlowValueCollector. The call suspends until its coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun CoroutineScope.CollectFlow(
    archive: LazyMessageState,
    archiveId: ValueHolder,
    archiveUserId: ValueHolder,
) {
    snapshotFlow(StateReader(archive, 9))
        .distinctUntilChanged()
        .collect(FlowValueCollector(archiveId, archiveUserId, 18))
}
