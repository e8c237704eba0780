package unnamed

import java.util.concurrent.CancellationException

import kotlinx.coroutines.withContext

import tv.quasalia.service.data.notice.PopupNoticeList

/**
 * Loads the popup notices, stores them and returns the stored list.
 * Failures other than cancellation are returned as a failed [Result].
 */
private suspend fun PopupNoticeOwner.fetchPopupNotices(
    now: Long,
    reqMeta: Long,
    extraMeta: Long,
): Result<List<*>> {
    val list: PopupNoticeList = (api as ServiceApi).getPopupNotices().getOrElse {
        // Cancellation is rethrown so the coroutine still cancels; any other failure becomes a
        // failed Result.
        if (it is CancellationException) throw it
        return Result.failure(it)
    }
    return try {
        val noticeStore = store as PopupNoticeStore
        withContext(noticeStore.dispatcher) { noticeStore.savePopupNotices(now, list.popupNotices) }
        // The return value is read back from the store for now and the meta values, not taken from
        // the fetched list.
        val stored = withContext(noticeStore.dispatcher) {
            noticeStore.loadPopupNotices(now, reqMeta, extraMeta)
        }
        Result.success(stored as List<*>)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
