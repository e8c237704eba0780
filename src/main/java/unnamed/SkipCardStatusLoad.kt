package unnamed

import androidx.lifecycle.viewModelScope
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tv.quasalia.service.data.streamerrank.SkipCardUsageStatus
import kotlin.coroutines.resume

/**
 * The skip card section's load (SuperfanRankViewModel.refresh; R8's SuspendBlock kind 6): the user's skip
 * card usage status from the server (GET /v5/skip_card/status, GUESS path: the apply's neighbour), parsed
 * by the repository's own adapter (its wrapper, as ResultCallback9 kind 7 reads it) on the repository's
 * dispatcher. Loading ends first; a status goes into the state (mask 11: dialog, loading and apply state
 * kept, the load error cleared), a failure marks the load error (mask 15) and sends an empty message on
 * the view model's error events (SuspendBlock kind 8).
 */
class SkipCardStatusLoad(private val model: SuperfanRankViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.repository
        val status = withContext(repository.dispatcher) { fetch(repository) }
        val state = model.loadingState
        model.setLoading(false)
        if (status != null) {
            state.value = SkipCardDialogUiState.copy(state.value as SkipCardDialogUiState, false, status, null, false, 11)
        } else {
            state.value = SkipCardDialogUiState.copy(state.value as SkipCardDialogUiState, false, null, null, true, 15)
            model.viewModelScope.launch { model.errorState.emit("") }
        }
    }

    private suspend fun fetch(repository: CoroutineDelegate): SkipCardUsageStatus? = suspendCancellableCoroutine { done ->
        repository.store.get(ApiClient2.newApiUrlBuilder("/v5/skip_card/status").build(), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                done.resume(runCatching {
                    (repository.wrapper.value as JsonAdapter<*>).fromJson((result as JSONObject).toString()) as SkipCardUsageStatus?
                }.getOrNull())
            }

            override fun onError(error: ApiError) = done.resume(null)
        })
    }
}
