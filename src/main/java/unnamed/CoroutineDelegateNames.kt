package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * CoroutineDelegate, the R8-merged repository of one ApiClient2 and one lazy answer adapter, under the names
 * its request blocks cast it to (each block's kind reads it as its own repository), and its client under the
 * names those blocks read: ResumableTask's LiveInfoApi (client), LiveApiCoroutine's LiveInfoRepository (api),
 * ArchiveRequestCoroutine's ArchiveDetailRepository (api), EventCoroutine's AwardRepository (apiClient).
 * None of these names is in a file of the tree.
 */

typealias LiveInfoApi = CoroutineDelegate

val CoroutineDelegate.client: ApiClient2 get() = store

typealias LiveInfoRepository = LiveInfoApi

typealias ArchiveDetailRepository = LiveInfoApi

typealias AwardRepository = LiveInfoApi

val LiveInfoApi.api: ApiClient2 get() = client

val LiveInfoApi.apiClient: ApiClient2 get() = client

/** The archive verify, live user profile and award result requests' repositories (ArchiveRequestCoroutine kinds 0, 2, 3). */
typealias ArchiveVerifyRepository = LiveInfoApi

typealias LiveUserProfileRepository = LiveInfoApi

typealias AwardEventResultRepository = LiveInfoApi

/** SwitchCallback2's kinds that read their repository as a ModelApiRequest; the others read a JsonApiRequest. */
private val MODEL_REQUEST_KINDS = setOf(7, 18, 22, 24, 26, 28)

/**
 * The merged continuation callback over the delegate: SwitchCallback2 reads the repository's answer
 * adapter, which for the delegate is its wrapper.
 */
fun ApiCallback(continuation: kotlinx.coroutines.CancellableContinuation<*>, repository: LiveInfoApi, kind: Int): ResultCallback6<Any?> =
    ApiCallback(continuation, if (kind in MODEL_REQUEST_KINDS) ModelApiRequest(repository.wrapper) else JsonApiRequest(repository.wrapper) as Any?, kind)

fun RepositoryResponseCallback(continuation: kotlinx.coroutines.CancellableContinuation<*>, repository: LiveInfoApi, kind: Int): ResultCallback6<Any?> =
    ApiCallback(continuation, repository, kind)

/** ResultCallback over the delegate: the answer parsed by its wrapper adapter. */
fun RepositoryResultCallback(continuation: kotlinx.coroutines.CancellableContinuation<*>, repository: LiveInfoApi, kind: Int): ResultCallback6<Any?> =
    ResultCallback(continuation, JsonApiRequest(repository.wrapper), kind)

/**
 * CoroutineDelegate.getList(list)'s request block (kind 0): the user summaries of the given ids, one repeated
 * user_ids[] query field each, answered through the delegate's adapter (type 10's is UserSummaries). No file of
 * the tree names the request's path; /v5/users/summaries is chosen here.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ListCoroutine(ids: List<Any?>, delegate: LiveInfoApi, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Any? = {
    suspendCancellableCoroutine<Any?> { safeContinuation ->
        val url = ApiClient2.urlBuilder("/v5/users/summaries")
        for (id in ids) url.addQueryParameter("user_ids[]", id.toString())
        delegate.client.get(url.build(), AdapterResponseCallback(safeContinuation, delegate, kind))
    }
}
