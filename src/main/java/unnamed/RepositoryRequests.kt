package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The list GETs of the live repositories, each answered through the repository's own adapter
 * (AdapterResponseCallback) as a kotlin.Result: the first commit's ResumableTask request kinds, whose merge stays
 * out of the build (it reaches library-private members). [kind] is the first commit's kind: over a DataSourceHolder
 * 12 the avatars and 18 the battle's invitable users; over a CoroutineDelegate 15 the browsing whitelist, 24 the
 * battle megaphone, 26 the battle rules and 28 the live game currency amount.
 */
class RepositoryGet(private val api: Any, continuation: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = suspendCancellableCoroutine { continuation ->
        when (kind) {
            12 -> {
                (api as UserListApi).client.get(ApiClient2.urlBuilder("/v5/avatars").build(), AdapterResponseCallback(continuation, api, 5))
                // A cancelled caller cancels the repository client's call.
                continuation.invokeOnCancellation(CancelHandler(api, 5))
            }
            18 -> (api as UserListApi).client.get(ApiClient2.urlBuilder("/v5/live/collab/battle/invitable_users").build(), AdapterResponseCallback(continuation, api, 12))
            15 -> (api as LiveInfoApi).client.get(ApiClient2.url("/v5/browsing/url/whitelist"), AdapterResponseCallback(continuation, api, 7))
            24 -> (api as LiveInfoApi).client.get(ApiClient2.urlBuilder("/v5/live/collab/battle/megaphone").build(), AdapterResponseCallback(continuation, api, 24))
            26 -> (api as LiveInfoApi).client.get(ApiClient2.urlBuilder("/v5/live/collab/battle/rules").build(), AdapterResponseCallback(continuation, api, 26))
            else -> (api as LiveInfoApi).client.get(ApiClient2.urlBuilder("/v5/livegame/currencies/amount").build(), AdapterResponseCallback(continuation, api, 29))
        }
    }
}

