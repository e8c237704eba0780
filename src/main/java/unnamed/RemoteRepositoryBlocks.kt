package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import org.json.JSONObject

/*
 * RemoteRepository's request blocks: R8-merged suspend lambdas, each class one argument shape, its
 * last constructor argument the kind (the request). Only the kinds RemoteRepository runs are here.
 * Each answers the server's JSON, or the client's error, as a Result. The live browser's requests
 * come from the other versions' bodies over this repository: the browsing request (liveId, url) is
 * LiveSessionSuspendLambda.kt's sendLiveBrowsingRequest(RemoteRepository, ...), the browsing start
 * (url) CoroutineBlock's kind 13, the browsing end ResumableTask's kind 13.
 */

/** One request through a repository's client: a GET without a form, else a form POST. */
internal suspend fun ApiClient2.call(url: okhttp3.HttpUrl, form: FormBody?): Result<JSONObject> =
    suspendCancellableCoroutine { continuation ->
        val callback = object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) = continuation.resume(Result.success(result as? JSONObject ?: JSONObject()))
            override fun onError(error: ApiError) = continuation.resume(Result.failure(error))
        }
        if (form == null) execute(url, callback) else post(url, form, callback)
        continuation.invokeOnCancellation { cancelCall() }
    }

internal suspend fun RemoteRepository.call(url: okhttp3.HttpUrl, form: FormBody?): Result<JSONObject> = api.call(url, form)

/** No argument. Kind 1 (requestDefault): ends the live browser's sharing (POST /v5/live/browsing/end). */
class RemoteCallBlock(private val repository: RemoteRepository, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        1 -> repository.call(ApiClient2.buildApiUrl("/v5/live/browsing/end"), FormBody.Builder().build())
        else -> throw IllegalStateException("RemoteCallBlock kind $kind")
    }
}

/**
 * An id and a text. Kind 0 (requestMessage): asks live [id]'s streamer to show the page at [text]
 * (POST /v5/live/{id}/browsing/request?url=).
 */
class IdTextCallBlock(
    private val repository: RemoteRepository,
    private val id: Long,
    private val text: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> repository.call(
            ApiClient2.newApiUrlBuilder("/v5/live/$id/browsing/request").addQueryParameter("url", text).build(),
            FormBody.Builder().build(),
        )
        else -> throw IllegalStateException("IdTextCallBlock kind $kind")
    }
}

/**
 * An id. Kind 9 (requestArchive): user [id]'s live archives, the first page (GET
 * /v5/user/{id}/live/archive, ApiRequest.getLiveArchives' path, the id a user's).
 */
class IdCallBlock(private val repository: RemoteRepository, private val id: Long, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        9 -> repository.call(ApiClient2.buildApiUrl("/v5/user/$id/live/archive"), null)
        else -> throw IllegalStateException("IdCallBlock kind $kind")
    }
}

/** A text. Kind 18 (requestByName): starts sharing the page at [text] in the live browser (POST /v5/live/browsing?url=). */
class TextCallBlock(private val repository: RemoteRepository, private val text: String, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        18 -> repository.call(
            ApiClient2.newApiUrlBuilder("/v5/live/browsing").addQueryParameter("url", text).build(),
            FormBody.Builder().build(),
        )
        else -> throw IllegalStateException("TextCallBlock kind $kind")
    }
}

/** No argument. Kind 27 (requestCurrentUser): the signed-in user's own page (GET /v4/mypage, ApiClient2.getMyPage's path). */
class SuspendTaskBlock(private val repository: RemoteRepository, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        27 -> repository.call(ApiClient2.buildApiUrl("/v4/mypage"), null)
        else -> throw IllegalStateException("SuspendTaskBlock kind $kind")
    }
}
