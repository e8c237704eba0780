/*
 * Maps an integer action code to one of three POST calls on the collab battle endpoints. Each call
 * suspends until the continuation handed to the callback is resumed, and cancelling the caller
 * cancels that wait.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coroutine for battle action mutations: accept, request, refuse.
 */
class BattleActionCoroutine(
    private val action: Int,
    private val repository: BattleRepository
) {
    /**
     * Code 0 accepts and 1 requests; every other value, including negatives, falls through to
     * refuse.
     */
    suspend fun execute(): Any = when (action) {
        0 -> acceptBattle()
        1 -> requestBattle()
        else -> refuseBattle()
    }

    private suspend fun acceptBattle(): Any =
        suspendCancellableCoroutine { cont ->
            val url = ApiClient.newApiUrlBuilder("/v5/live/collab/battle/accept").build()
            repository.api.post(url, null, JsonCallback(cont, repository, 0))
        }

    private suspend fun requestBattle(): Any =
        suspendCancellableCoroutine { cont ->
            val url = ApiClient.newApiUrlBuilder("/v5/live/collab/battle/request").build()
            repository.api.post(url, null, JsonCallback(cont, repository, 1))
        }

    private suspend fun refuseBattle(): Any =
        suspendCancellableCoroutine { cont ->
            val url = ApiClient.newApiUrlBuilder("/v5/live/collab/battle/refuse").build()
            repository.api.post(url, null, ResponseCallback2(cont, 14))
        }
}
