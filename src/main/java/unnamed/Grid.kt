package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import org.json.JSONObject
import tv.quasalia.service.data.collab.CollabErrorResponse
import tv.quasalia.service.data.collab.CollabUsers
import kotlin.coroutines.resume

/**
 * An API repository as the app's view model factories build it, from the app's client and a kind
 * (GroupchatActivity's factory passes 5 for its billing items, the broadcast screens' factory
 * hands one on). The collab screen (CollabViewModel.userRepository) makes its calls through it:
 * each answers the data, or an ApiFailure holding the server's CollabErrorResponse (null when the
 * call failed without one).
 */
class Grid(@JvmField val api: ApiClient2, @JvmField val kind: Int) {
    private val moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    /** The users this streamer can invite to a collab. */
    suspend fun fetchInvitableUsers(): Any = get("/v5/live/collab/invitable_users") { users(it) }

    /** The users who invited this streamer to a collab. */
    suspend fun fetchInviters(): Any = get("/v5/live/collab/inviters") { users(it) }

    /** The users this streamer can ask for a live battle. */
    suspend fun fetchBattleInvitableUsers(): Any = get("/v5/live/collab/battle/invitable_users") { users(it) }

    /** Whether this streamer welcomes live battle requests. */
    suspend fun fetchBattleWelcome(): Any =
        get("/v5/live/collab/battle/request/status") { it.getBoolean("live_battle_welcome") }

    /** Invites the user to a collab. */
    suspend fun inviteUsers(userId: Long): Any = post("/v5/live/collab/invite/$userId")

    /** Accepts the user's collab invitation. */
    suspend fun acceptInvite(userId: Long): Any = post("/v5/live/collab/accept/$userId")

    private fun users(json: JSONObject): CollabUsers =
        moshi.adapter(CollabUsers::class.java).fromJson(json.toString()) ?: throw ParseException2("Failed to parse response")

    private suspend fun get(path: String, parse: (JSONObject) -> Any): Any =
        call(ApiClient2.urlBuilder(path).build(), false, parse)

    private suspend fun post(path: String): Any = call(ApiClient2.urlBuilder(path).build(), true) { Unit }

    private suspend fun call(url: HttpUrl, post: Boolean, parse: (JSONObject) -> Any): Any = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation ->
            val callback = object : ResultCallback6<JSONObject?> {
                override fun onSuccess(result: JSONObject?) {
                    // A body that does not parse counts as a failure without an error answer.
                    continuation.resume(runCatching { parse(result ?: JSONObject()) }.getOrElse { ApiFailure(null) })
                }

                override fun onError(error: ApiError) {
                    continuation.resume(ApiFailure(errorOf(error.responseBody())))
                }
            }
            if (post) api.post(url, null, callback) else api.execute(url, callback)
        }
    }

    private fun errorOf(body: String?): CollabErrorResponse? =
        runCatching { moshi.adapter(CollabErrorResponse::class.java).fromJson(body.orEmpty()) }.getOrNull()
}
