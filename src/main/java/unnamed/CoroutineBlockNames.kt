package unnamed

import kotlinx.coroutines.CancellableContinuation
import okhttp3.FormBody
import okhttp3.RequestBody
import org.json.JSONObject
import tv.quasalia.service.data.liveBrowser.ExpandedUrl
import kotlin.coroutines.resume

/*
 * The repositories and API callbacks of CoroutineBlock's request kinds (13 to 19): each repository makes its
 * calls through the app's client; each callback resumes the waiting block once with a kotlin.Result.
 */

/** The live browser's requests (kind 13: POST /v5/live/browsing). */
class BrowsingRepository(@JvmField val apiClient: ApiClient2)

/** The session's requests: the short URL expansion (kind 15) and the SMS code request (kind 17). */
class SessionRepository(@JvmField val apiClient: ApiClient2)

/** The footprint list's requests (kind 16: GET /v5/notice/footprints). */
class FootprintRepository(@JvmField val apiClient: ApiClient2)

/** The settings' requests (kind 18: POST /v5/settings/add_picked_movie/{id}). */
class SettingsRepository(@JvmField val apiClient: ApiClient2)

/** The linked services' requests (kind 19: GET /v2/mypage/services, GET /v5/web/token). */
class ServiceRepository(@JvmField val apiClient: ApiClient2)

/** An okhttp form under construction (the SMS request's phone number and country code). */
class FormBuilder(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val builder = FormBody.Builder()

    fun add(name: String, value: String): FormBuilder {
        builder.add(name, value)
        return this
    }

    fun build(): RequestBody = builder.build()
}

/** Resumes [continuation] with the call's kotlin.Result, unless the block was cancelled meanwhile. */
private fun CancellableContinuation<Any?>.resumeResult(result: Result<Any?>) {
    if (isActive) resume(result)
}

/** The session repository's answers: kind 13 is the short URL's expansion (its "expanded_url"). */
class RepositoryCallback(
    private val continuation: CancellableContinuation<Any?>,
    @Suppress("unused") private val repository: SessionRepository,
    private val kind: Int,
) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) {
        val json = result as JSONObject
        continuation.resumeResult(
            when (kind) {
                13 -> Result.success(ExpandedUrl(json.getString("expanded_url")))
                else -> Result.success(json)
            }
        )
    }

    override fun onError(error: ApiError) = continuation.resumeResult(Result.failure(error))
}

/** The footprint page's answer: the page's JSON (its "footprints" and next "cursor"). */
class FootprintCallback(
    private val continuation: CancellableContinuation<Any?>,
    @Suppress("unused") private val repository: FootprintRepository,
    @Suppress("unused") private val kind: Int,
) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) = continuation.resumeResult(Result.success(result as JSONObject))

    override fun onError(error: ApiError) = continuation.resumeResult(Result.failure(error))
}

/** The SMS code request's answer (its JSON: the status and message the screen shows). */
class SmsRequestCallback(
    private val continuation: CancellableContinuation<Any?>,
    @Suppress("unused") private val repository: SessionRepository,
) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) = continuation.resumeResult(Result.success(result as JSONObject))

    override fun onError(error: ApiError) = continuation.resumeResult(Result.failure(error))
}

/** The picked movie's answer: done, or the failed call. */
class PickedMovieCallback(private val continuation: CancellableContinuation<Any?>) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) = continuation.resumeResult(Result.success(Unit))

    override fun onError(error: ApiError) = continuation.resumeResult(Result.failure(error))
}

/** The web token's answer: its "service_login", or a failure when the server gave none. */
class WebTokenCallback(
    @Suppress("unused") private val kind: Int,
    private val continuation: CancellableContinuation<Any?>,
    @Suppress("unused") private val repository: ServiceRepository,
) : ResultCallback6<Any?> {
    override fun onSuccess(result: Any?) {
        val login = (result as JSONObject?)?.optString("service_login").orEmpty()
        continuation.resumeResult(
            if (login.isEmpty()) Result.failure(Error("No service login")) else Result.success(login)
        )
    }

    override fun onError(error: ApiError) = continuation.resumeResult(Result.failure(error))
}

/** A cancelled footprint block cancels its call. */
class FootprintCancelHandler(private val repository: FootprintRepository, @Suppress("unused") private val kind: Int) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = repository.apiClient.cancelCall()
}

/** A cancelled session block cancels its call. */
class RequestCancelHandler(private val repository: SessionRepository, @Suppress("unused") private val kind: Int) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = repository.apiClient.cancelCall()
}

/** A cancelled settings block cancels its call. */
class SettingsCancelHandler(private val repository: SettingsRepository, @Suppress("unused") private val kind: Int) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = repository.apiClient.cancelCall()
}
