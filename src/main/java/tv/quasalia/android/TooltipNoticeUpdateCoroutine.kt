/*
 * Loads notice data through the store's adapter and, on success, merges its fav, comment and
 * footprint values into the tooltip state; a failed load leaves the state untouched.
 */
package tv.quasalia.android

import tv.quasalia.service.data.notice.TooltipNoticeInfo
import unnamed.TooltipNoticeUiState

suspend fun TooltipNoticeUpdateCoroutine(b: EntranceActivity.EntranceStore) {
        val loadAll = b.entranceAdapter.loadAll()
        if (loadAll.isSuccess) {
            val tooltipNoticeInfo = loadAll.getOrNull() as TooltipNoticeInfo
            val tooltipUiState = b.tooltipState
            // Retry until the state update is applied without a concurrent change
            while (true) {
                val `value` = tooltipUiState.value
                // Every pass rebuilds from the value just read. If another writer changed it,
                // compareAndSet fails and the loop rereads rather than overwriting that change.
                if (tooltipUiState.compareAndSet(`value`, TooltipNoticeUiState.withNotices(`value`, false, tooltipNoticeInfo.fav, tooltipNoticeInfo.comment, tooltipNoticeInfo.footprint, 3))) {
                    break
                }
            }
        }
}
