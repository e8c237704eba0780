package unnamed

import kotlinx.coroutines.CancellableContinuation
import okhttp3.HttpUrl
import okhttp3.RequestBody
import org.json.JSONObject

/*
 * The request forms the knot's merged request blocks (LiveApiCoroutine, ArchiveRequestCoroutine,
 * CoroutineTask2) call: the merged API callbacks under the names those blocks give them, and the
 * client's GET and POST by path.
 */

/**
 * The merged continuation callback of the (continuation, repository, kind) form: SwitchCallback2,
 * whose kind parses the answer (8, 10 the bare completion, 18/28 a model through the repository's
 * adapter, 23 the battle contributors ...) and resumes the continuation.
 */
fun ApiCallback(continuation: CancellableContinuation<*>, repository: Any?, kind: Int): ResultCallback6<Any?> =
    @Suppress("UNCHECKED_CAST") (SwitchCallback2(continuation, repository, kind) as ResultCallback6<Any?>)

/** The same callback under the names of the archive and award requests. */
fun RepositoryResponseCallback(continuation: CancellableContinuation<*>, repository: Any?, kind: Int): ResultCallback6<Any?> =
    ApiCallback(continuation, repository, kind)

/**
 * The merged continuation callback of the (continuation, kind) and (kind, continuation, repository)
 * forms: ResponseCallback2 (12 the bare completion, 17 the answer as a User, 23 the invite URL ...).
 */
typealias ResponseCallback = ResponseCallback2

typealias ContinuationResponseCallback = ResponseCallback2

/**
 * A request's callback that resumes [continuation] with the answer: the JSON body parsed by the
 * repository's Moshi adapter where the repository has one (a JsonApiRequest or ModelApiRequest),
 * else the body itself; a failed call resumes with FailureResult(error). [kind] names the request
 * (the merged callback's kind); every kind answers this way.
 */
class ResultCallback(
    private val continuation: CancellableContinuation<*>,
    private val repository: Any?,
    @JvmField val kind: Int,
) : ResultCallback6<Any?> {
    constructor(continuation: CancellableContinuation<*>, kind: Int) : this(continuation, null, kind)

    override fun onSuccess(result: Any?) {
        val adapter = when (repository) {
            is JsonApiRequest -> repository.adapter.value
            is ModelApiRequest -> repository.adapter.value
            else -> null
        } as? com.squareup.moshi.JsonAdapter<*>
        val value: Any? = if (adapter != null && result is JSONObject) {
            try {
                adapter.fromJson(result.toString()) ?: FailureResult(ParseException("Failed to parse response"))
            } catch (e: Exception) {
                FailureResult(e)
            }
        } else {
            result
        }
        Continuations.resumeWithValue(value, continuation)
    }

    override fun onError(error: ApiError) {
        Continuations.resumeWithValue(FailureResult(error), continuation)
    }
}

/** The same callback under the award request's name. */
fun RepositoryResultCallback(continuation: CancellableContinuation<*>, repository: Any?, kind: Int): ResultCallback6<Any?> =
    ResultCallback(continuation, repository, kind)

/** The upload's callback of the (handler, callback, kind) form: ResponseCallbackWrapper on the client's context. */
fun ApiCallback(context: android.content.Context, callback: ResultCallback6<*>, kind: Int): okhttp3.Callback =
    ResponseCallbackWrapper(context, callback, kind)

/**
 * The cancellation handler of a pending request (continuation.invokeOnCancellation): cancels the
 * repository client's current call. [kind] names the request; every kind cancels the same way.
 */
class CancelHandler(private val repository: Any?, @JvmField val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        clientOf(repository)?.cancelCall()
    }

    /** The repository itself when it is a client, else its client (its api/apiClient member). */
    private fun clientOf(repository: Any?): ApiClient2? {
        if (repository == null || repository is ApiClient2) return repository as ApiClient2?
        val type = repository.javaClass
        type.fields.firstOrNull { ApiClient2::class.java.isAssignableFrom(it.type) }?.let { return it.get(repository) as ApiClient2? }
        return type.methods.firstOrNull { it.parameterCount == 0 && ApiClient2::class.java.isAssignableFrom(it.returnType) }
            ?.invoke(repository) as ApiClient2?
    }
}

typealias CancelListener = CancelHandler

typealias CancellationHandler = CancelHandler

/** HttpUrl from the URL builders that already answer a built HttpUrl (ApiClient2.buildApiUrl). */
fun HttpUrl.build(): HttpUrl = this

/** A GET of [url]: ApiClient2.execute. */
fun ApiClient2.get(url: HttpUrl, callback: ResultCallback6<*>) = execute(url, callback)

/** A GET of an API [path]. */
fun ApiClient2.get(path: String, callback: ResultCallback6<*>) = execute(ApiClient2.buildApiUrl(path), callback)

/** A POST to an API [path] ([body] null: an empty form). */
fun ApiClient2.post(path: String, body: RequestBody?, callback: ResultCallback6<*>) = post(ApiClient2.buildApiUrl(path), body, callback)
