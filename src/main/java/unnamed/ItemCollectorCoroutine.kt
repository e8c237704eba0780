/*
 * Collects, for as long as the calling coroutine runs, one source chosen by kind: 0 takes the
 * upstream of the session's state flow, 1 takes item download progress, and any other value takes
 * the state LiveData. Items go to ArchiveStateUpdater tagged 0 or 1, or to StorageStateCollector.
 */
package unnamed

import androidx.lifecycle.asFlow

/**
 * Collects one of the [controller]'s sources; [kind] selects which one.
 */
class ItemCollectorCoroutine(
    @JvmField val controller: StateHolderController,
    @JvmField val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        when (kind) {
            0 -> (controller.session.state as DelegatingFlow).upstream.collect(ArchiveStateUpdater(controller, 0))
            1 -> controller.dataSource.itemDownloadProgress.asFlow().collect(ArchiveStateUpdater(controller, 1))
            else -> controller.dataSource.stateLiveData.asFlow().collect(StorageStateCollector(controller))
        }
    }
}
