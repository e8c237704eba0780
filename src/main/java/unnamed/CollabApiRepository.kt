/*
 * Wraps ApiClient calls in Result-returning suspend functions that run on the IO dispatcher and
 * turn each returned JSONObject into a typed response through a lazily built adapter. Every method
 * takes the same path: call the client, then parse inside mapCatching. A failure from the client
 * passes through untouched, while anything thrown during parsing or the cast ends as a failed
 * Result.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CollabApiRepository(
    @JvmField val apiClient: ApiClient,
) : CollabRepository {

    /**
     * Every public call switches here with withContext, so callers may invoke them from the main
     * thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Adapters are built on first use and reused; the Primary adapter serves both requestPrimary
     * and submitList, and the Secondary one serves requestSecondary and fetchRange.
     */
    private val lazyPrimary: Lazy<JsonAdapter<PrimaryResponse>> = lazy { MoshiWrapper.adapter(PrimaryResponse::class.java) }
    private val lazySecondary: Lazy<JsonAdapter<SecondaryResponse>> = lazy { MoshiWrapper.adapter(SecondaryResponse::class.java) }
    private val lazyTertiary: Lazy<JsonAdapter<TertiaryResponse>> = lazy { MoshiWrapper.adapter(TertiaryResponse::class.java) }
    private val lazyQuaternary: Lazy<JsonAdapter<QuaternaryResponse>> = lazy { MoshiWrapper.adapter(QuaternaryResponse::class.java) }

    /** Returns the parsed value, or a [ParseFailure] holding the error. */
    fun <T> JsonAdapter<T>.parseResponse(json: JSONObject): Any {
        // A null from fromJson is turned into a ParseException, so a null result and a thrown
        // error both end as a ParseFailure.
        val result = runCatching { fromJson(json.toString()) ?: throw ParseException("Failed to parse response") }
        val error = result.exceptionOrNull()
        // The return type is Any, so each caller casts; a ParseFailure fails that cast, and
        // mapCatching turns the ClassCastException into a failed Result.
        return if (error != null) ParseFailure(error) else result.getOrThrow()
    }

    override suspend fun requestPrimary(): Result<PrimaryResponse> = withContext(dispatcher) {
        apiClient
            .requestPrimary()
            .mapCatching { json -> lazyPrimary.value.parseResponse(json) as PrimaryResponse }
    }

    override suspend fun requestSecondary(): Result<SecondaryResponse> = withContext(dispatcher) {
        apiClient
            .requestSecondary()
            .mapCatching { json -> lazySecondary.value.parseResponse(json) as SecondaryResponse }
    }

    override suspend fun requestTertiary(): Result<TertiaryResponse> = withContext(dispatcher) {
        apiClient
            .requestTertiary()
            .mapCatching { json -> lazyTertiary.value.parseResponse(json) as TertiaryResponse }
    }

    /**
     * id and key are passed to the client as they are, null included.
     */
    override suspend fun fetchByIdAndKey(id: Long?, key: String?): Result<QuaternaryResponse> = withContext(dispatcher) {
        apiClient
            .fetchByIdAndKey(id, key)
            .mapCatching { json -> lazyQuaternary.value.parseResponse(json) as QuaternaryResponse }
    }

    override suspend fun submitList(list: List<String>): Result<PrimaryResponse> = withContext(dispatcher) {
        apiClient
            .submitList(list)
            .mapCatching { json -> lazyPrimary.value.parseResponse(json) as PrimaryResponse }
    }

    override suspend fun fetchRange(start: Long, end: Long?): Result<SecondaryResponse> = withContext(dispatcher) {
        apiClient
            .fetchRange(start, end)
            .mapCatching { json -> lazySecondary.value.parseResponse(json) as SecondaryResponse }
    }
}
