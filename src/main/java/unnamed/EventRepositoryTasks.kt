package unnamed

import java.net.HttpURLConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.CacheControl
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.RequestBody
import org.json.JSONObject

/*
 * EventRepository's request blocks: R8-merged lambdas, each class one argument shape, its last
 * constructor argument the kind (the request). The withContext ones are suspend lambdas that answer
 * the server's JSON, or the client's error, as a Result; the runCatchingOn ones are plain blocking
 * calls that CatchingCall wraps. Each request is the app's own for the data the repository's
 * method names (the account's settings, services and links, its movies, a user's notices).
 */

/** One request through the repository's client (ApiClient2.call): a GET without a form, else a form POST. */
internal suspend fun EventRepository.call(url: HttpUrl, form: FormBody?): Result<JSONObject> = api.call(url, form)

/** The same request made blocking (runCatchingOn runs it on the IO dispatcher), as ApiClient2.getMovieSetting makes its own. */
internal fun EventRepository.callBlocking(url: HttpUrl, form: RequestBody?): JSONObject {
    val builder = api.prepareRequest(url, true).cacheControl(CacheControl.FORCE_NETWORK)
    if (form != null) builder.post(form)
    val call = NetworkHeaders.INSTANCE.client.newCall(builder.build())
    call.execute().use { response ->
        if (response.code != HttpURLConnection.HTTP_OK) throw ApiError(call, response, Exception())
        return JSONObject(response.body?.string().orEmpty().ifEmpty { "{}" })
    }
}

/** runCatchingOn's block, run on its dispatcher (kind 0): the block's answer, or what it threw, as a Result. */
class CatchingCall(private val block: () -> Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = runCatching { block() }
}

/** No argument. Kind 4 (fetchAll): the account's settings (GET /v2/settings, the settings screen's path in SettingNames.kt). */
@Suppress("UNCHECKED_CAST")
class RepositoryTask<T>(private val repository: Any, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T = when (kind) {
        4 -> (repository as EventRepository).call(ApiClient2.buildApiUrl("/v2/settings"), null) as T
        else -> throw IllegalStateException("RepositoryTask kind $kind")
    }
}

/** A key. Kind 13 (fetchByKey): the movie of that key (GET /v5/movie/{key}, the movie page's path). */
class KeyedTask(private val repository: EventRepository, private val key: String, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = when (kind) {
        13 -> repository.call(ApiClient2.buildApiUrl("/v5/movie/$key"), null)
        else -> throw IllegalStateException("KeyedTask kind $kind")
    }
}

/**
 * A key, blocking. Kind 0 (requestByKey): the movie's settings (GET /v5/movie/{key}/setting,
 * ApiClient2.getMovieSetting); kind 1 (checkKey): the movies linked to it (GET /v5/movie/{key}/links,
 * the movie link list's path); kind 2 (removeByKey): unlinks the service of that key (POST
 * /v1/settings/remove_service/{key}, as AccountActivity unlinks one).
 */
class KeyedCall(private val repository: EventRepository, private val key: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> repository.api.getMovieSetting(key)
        1 -> repository.callBlocking(ApiClient2.buildApiUrl("/v5/movie/$key/links"), null)
        2 -> repository.callBlocking(ApiClient2.buildApiUrl("/v1/settings/remove_service/$key"), FormBody.Builder().build())
        else -> throw IllegalStateException("KeyedCall kind $kind")
    }
}

/** A flag. Kind 3 (fetchByFlag): sets the account's V-Live mode and answers it (POST /v4/settings/v_live_mode, the sign-up mode step's path). */
class FlagTask(private val kind: Int, private val repository: EventRepository, completion: Continuation<*>?, private val flag: Boolean) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = when (kind) {
        3 -> repository.call(
            ApiClient2.buildApiUrl("/v4/settings/v_live_mode"),
            FormBody.Builder().add("v_live_mode", if (flag) "1" else "0").build(),
        )
        else -> throw IllegalStateException("FlagTask kind $kind")
    }
}

/** No argument, blocking. Kind 21 (requestAll): the account's linked services (GET /v2/mypage/services, AccountActivity's list). */
class RepositoryCall(private val repository: EventRepository, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        21 -> repository.callBlocking(ApiClient2.buildApiUrl("/v2/mypage/services"), null)
        else -> throw IllegalStateException("RepositoryCall kind $kind")
    }
}

/** sendPair, blocking: shows [value] as the profile's link of service [key] (POST /v2/settings/show_link, ApiClient2.showLink's form). */
class PairCall(private val repository: EventRepository, private val key: String, private val value: String) : () -> Any? {
    override fun invoke(): Any? = repository.callBlocking(
        ApiClient2.buildApiUrl("/v2/settings/show_link"),
        FormBody.Builder().add("service", key).add("name", value).build(),
    )
}

/**
 * A range. Kind 0 (fetchBetween): the signed-in user's scoring events, page [start] of [end] events
 * a page (GET /v5/user/live/events/scoring?page=&limit=, ScoringEventsViewModel's query).
 */
class RangeTask(private val repository: EventRepository, private val start: Long, private val end: Long, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> = when (kind) {
        0 -> repository.call(
            ApiClient2.newApiUrlBuilder("/v5/user/live/events/scoring")
                .addQueryParameter("page", start.toString()).addQueryParameter("limit", end.toString()).build(),
            null,
        )
        else -> throw IllegalStateException("RangeTask kind $kind")
    }
}
