package unnamed

import com.squareup.moshi.JsonAdapter
import okhttp3.HttpUrl
import org.json.JSONObject
import tv.quasalia.service.data.notice.NoticeCategoryNodeList
import tv.quasalia.service.data.notice.NoticeCategoryUnreadList
import tv.quasalia.service.data.notice.NoticeInfo
import tv.quasalia.service.data.notice.NoticeRecentCount

/*
 * The notice repository's names (CollabApiRepository): its interface, its four answer types (the
 * notice models of MoshiAdapterProvider kinds 10-13), their adapters, and the client's blocking
 * notice requests.
 */

/** The notice categories (GET /v5/notice/category). */
typealias PrimaryResponse = NoticeCategoryNodeList

/** The unread counts per category (GET /v5/notice/unread). */
typealias SecondaryResponse = NoticeCategoryUnreadList

/** The recent notices' count (GET /v5/notice/recent). */
typealias TertiaryResponse = NoticeRecentCount

/** One page of notices. */
typealias QuaternaryResponse = NoticeInfo

/** The notice repository as its users hold it. */
interface CollabRepository {
    suspend fun requestPrimary(): Result<PrimaryResponse>
    suspend fun requestSecondary(): Result<SecondaryResponse>
    suspend fun requestTertiary(): Result<TertiaryResponse>
    suspend fun fetchByIdAndKey(id: Long?, key: String?): Result<QuaternaryResponse>
    suspend fun submitList(list: List<String>): Result<PrimaryResponse>
    suspend fun fetchRange(start: Long, end: Long?): Result<SecondaryResponse>
}

/** The repository's client, under the names the request blocks read it by. */
val CollabRepository.apiClient: ApiClient get() = (this as CollabApiRepository).apiClient
val CollabRepository.api: ApiClient get() = (this as CollabApiRepository).apiClient

/**
 * An answer that could not be read: the repository returns it in place of the model (its
 * [error] says why), and a caller's cast to the model then fails.
 */
class ParseFailure(message: String?, cause: Throwable?) : IllegalArgumentException(message, cause) {
    constructor(message: String) : this(message, null)
    constructor(error: Throwable) : this(error.message, error)

    @JvmField
    val error: Throwable = cause ?: this
}

/** The notice models' Moshi adapters: those of MoshiAdapterProvider kinds 10-13. */
object MoshiWrapper {
    private val kinds: Map<Class<*>, Int> = mapOf(
        NoticeCategoryNodeList::class.java to 10,
        NoticeCategoryUnreadList::class.java to 11,
        NoticeInfo::class.java to 12,
        NoticeRecentCount::class.java to 13,
    )

    @Suppress("UNCHECKED_CAST")
    fun <T> adapter(type: Class<T>): JsonAdapter<T> =
        MoshiAdapterProvider(kinds.getValue(type)).invoke() as JsonAdapter<T>
}

/** Runs a GET of [url] on the caller's thread: the answer's JSON body, or the failure. */
private fun ApiClient2.getJson(url: HttpUrl): Result<JSONObject> = send(prepareRequest(url, true))

/** Runs a POST of [url] with a form [body] on the caller's thread: the answer's JSON body, or the failure. */
private fun ApiClient2.postJson(url: HttpUrl, body: okhttp3.RequestBody): Result<JSONObject> =
    send(prepareRequest(url, true).post(body))

private fun send(request: okhttp3.Request.Builder): Result<JSONObject> = runCatching {
    NetworkHeaders.INSTANCE.client.newCall(request.build()).execute().use { response ->
        val body = response.body?.string().orEmpty()
        if (!response.isSuccessful) {
            throw RequestFailedException("HTTP ${response.code}: $body")
        }
        JSONObject(body)
    }
}

/** The notice categories: GET /v5/notice/category. */
fun ApiClient2.requestPrimary(): Result<JSONObject> = getJson(ApiClient2.buildApiUrl("/v5/notice/category"))

/** The unread counts per category: GET /v5/notice/unread. */
fun ApiClient2.requestSecondary(): Result<JSONObject> = getJson(ApiClient2.buildApiUrl("/v5/notice/unread"))

/** The recent notices' count: GET /v5/notice/recent. */
fun ApiClient2.requestTertiary(): Result<JSONObject> = getJson(ApiClient2.buildApiUrl("/v5/notice/recent"))

/**
 * One page of notices of the category [id] (all when null) from [key] (the first page when null).
 * GUESS: no file names this path; GET /v5/notice/list with category_id and cursor.
 */
fun ApiClient2.fetchByIdAndKey(id: Long?, key: String?): Result<JSONObject> {
    val url = ApiClient2.newApiUrlBuilder("/v5/notice/list")
    if (id != null) url.addQueryParameter("category_id", id.toString())
    if (key != null) url.addQueryParameter("cursor", key)
    return getJson(url.build())
}

/**
 * Sends the categories [list] (their ids) and answers the categories as they then stand.
 * GUESS: no file names this path; POST /v5/notice/category/update with category_ids.
 */
fun ApiClient2.submitList(list: List<String>?): Result<JSONObject> {
    val body = okhttp3.FormBody.Builder().add("category_ids", list.orEmpty().joinToString(",")).build()
    return postJson(ApiClient2.buildApiUrl("/v5/notice/category/update"), body)
}

/**
 * The unread counts per category between [start] and [end] (up to now when null).
 * GUESS: no file names these parameters; GET /v5/notice/unread with start and end.
 */
fun ApiClient2.fetchRange(start: Long, end: Long?): Result<JSONObject> {
    val url = ApiClient2.newApiUrlBuilder("/v5/notice/unread").addQueryParameter("start", start.toString())
    if (end != null) url.addQueryParameter("end", end.toString())
    return getJson(url.build())
}
