package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Collects the flow of the [Producer] behind [stateHolder] into [itemList]
 * with a [SnapshotListCollector] of mode 0 or, for other variants, mode 1.
 */
class FlowToListCoroutine(
    val stateHolder: ContentParams,
    val itemList: SnapshotStateList<Any>,
    val variant: Int,
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                // The holder must be a Producer, or the cast throws. The two variants differ only
                // in the collector mode.
                val producer = stateHolder as Producer
                val flowCollect = producer.flow
                flowCollect.collect(SnapshotListCollector(itemList, 0))
            }
            else -> {
                val producer = stateHolder as Producer
                val flowCollect = producer.flow
                flowCollect.collect(SnapshotListCollector(itemList, 1))
            }
        }
    }
}
