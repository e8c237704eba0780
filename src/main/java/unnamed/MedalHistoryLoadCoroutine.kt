package unnamed

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import tv.quasalia.service.data.livegame.MedalHistory
import tv.quasalia.service.data.livegame.MedalHistoryDetail

internal class MedalHistoryLoadCoroutine(private val viewModel: MedalViewModel, private val forceRefresh: Boolean, private val loadNext: Boolean) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val details: List<MedalHistoryDetail> = viewModel.mutex.withLock {
            val state = viewModel.state
            val current = state.value.history
            // Existing history is kept unless a refresh is forced or a next page exists and is
            // requested. The return leaves invoke and releases the lock.
            if (current != null && !forceRefresh && (!loadNext || !current.hasNext)) {
                return
            }
            // A refresh or load-more already in flight blocks a second load.
            if (state.value.refreshStatus == LoadStatus.LOADING || state.value.loadMoreStatus == LoadStatus.LOADING) {
                return
            }
            // LOADING is set under the lock, so a concurrent caller sees it and returns. A refresh
            // also resets loadMoreStatus to SUCCESS.
            state.update {
                MedalHistoryState(
                    it.history,
                    if (!loadNext) LoadStatus.LOADING else it.refreshStatus,
                    if (loadNext) LoadStatus.LOADING else LoadStatus.SUCCESS,
                )
            }
            // Already loaded entries are only carried over when paging further
            state.value.history?.details?.takeIf { loadNext } ?: emptyList()
        }

        // The cursor is the id of the last carried entry. It is 0 on a refresh or when nothing is
        // loaded.
        val cursor = details.lastOrNull()?.id ?: 0L

        // The request runs outside the lock, so other callers are not blocked while it waits.
        val result = suspendCoroutine<ApiResult<MedalHistory>> { continuation ->
            val callback = MedalHistoryResultCallback(continuation)
            val api = viewModel.api
            val url = ApiClient2.urlBuilder("/v5/livegame/game_medal/history")
            // The fallback 0 passes this check, so a refresh also sends cursor=0.
            if (cursor > -1L) {
                url.addQueryParameter("cursor", cursor.toString())
            }
            api.get(url.build(), callback)
        }

        val (status, history) = when (result) {
            is ApiSuccess -> {
                val fetched = result.data
                // The carried entries come first, then the fetched ones. Carried [9,8] and fetched
                // [5,4] give [9,8,5,4].
                LoadStatus.SUCCESS to fetched.copy(details = details + fetched.details)
            }
            is ApiFailure<*> -> {
                ErrorReporter.report((result.error as ApiError).message)
                // A failed refresh clears the history; a failed load-more keeps what was loaded.
                LoadStatus.ERROR to viewModel.state.value.history.takeIf { loadNext }
            }
        }

        viewModel.mutex.withLock {
            viewModel.state.update {
                MedalHistoryState(
                    history,
                    if (!loadNext) status else it.refreshStatus,
                    if (loadNext) status else it.loadMoreStatus,
                )
            }
        }
    }
}
