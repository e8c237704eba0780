/*
 * Maps a notice kind to a path and callback mode, sends the request and suspends until
 * ResultCallback resumes; cancellation goes to ErrorHandlerFunction with that mode.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests the notice endpoint selected by [kind] and suspends until the callback resumes.
 */
private suspend fun CollabApiRepository.fetchNotice(kind: Int): Any? {
    // Kinds 0 and 1 keep their number as mode; any other kind, such as 2, uses the recent path
    // with mode 3.
    val (path, mode) = when (kind) {
        0 -> "/v5/notice/category" to 0
        1 -> "/v5/notice/unread" to 1
        else -> "/v5/notice/recent" to 3
    }
    return suspendCancellableCoroutine<Any?> { cont ->
        val callback = ResultCallback(cont, this, mode)
        val request = ApiClient.newApiUrlBuilder(path).build()
        apiClient.execute(request, callback)
        @Suppress("UNCHECKED_CAST") cont.invokeOnCancellation(ErrorHandlerFunction(this, mode) as (Throwable?) -> Unit)
    }
}
