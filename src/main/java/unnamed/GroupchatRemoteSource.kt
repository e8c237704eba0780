package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatEnter
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatMessages
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatSendMessage
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatSendMessageResponse
import java.io.IOException
import kotlin.coroutines.resume

/**
 * The group chat's server requests for GroupchatRepository (the room view model's factory makes it
 * with the room's id and the app's client): each answer parsed into the network models, or the
 * failed call (an ApiError) as the Result's failure. The paths other than the messages list and
 * send are in no file of the tree: GUESS, in the style of the other /v5/groupchat paths.
 */
class GroupchatRemoteSource(private val groupId: Long, private val client: ApiClient2) {

    /** The room's latest [fetchSize] messages around the last read one: older (past) and newer (next). */
    suspend fun enterGroupchat(roomId: Long, fetchSize: Int): Result<NetworkGroupchatEnter> =
        get(url("/v5/groupchat/$roomId/enter").addQueryParameter("size", fetchSize.toString()).build())
            .mapCatching { parse(enterAdapter, it) }

    /** Up to [fetchSize] messages after [messageId]. */
    suspend fun fetchMessages(messageId: String, fetchSize: Int): Result<NetworkGroupchatMessages> =
        get(pageUrl("/messages", messageId, fetchSize)).mapCatching { parse(messagesAdapter, it) }

    /** Up to [fetchSize] messages before [messageId]. */
    suspend fun fetchLatestMessages(messageId: String, fetchSize: Int): Result<NetworkGroupchatMessages> =
        get(pageUrl("/messages/latest", messageId, fetchSize)).mapCatching { parse(messagesAdapter, it) }

    /** Posts [message] to the room; the answer holds the id the server gave it. */
    suspend fun sendMessage(message: NetworkGroupchatSendMessage): Result<NetworkGroupchatSendMessageResponse> =
        post(
            url("/v5/groupchat/$groupId/messages/send").build(),
            sendAdapter.toJson(message).toRequestBody("application/json; charset=utf-8".toMediaType()),
        ).mapCatching { parse(sendResponseAdapter, it) }

    /** Deletes message [messageId] of room [roomId]. */
    suspend fun deleteMessage(roomId: Long, messageId: String): Result<JSONObject> =
        post(url("/v5/groupchat/$roomId/messages/$messageId/delete").build(), null)

    /** Closes the room's [messageId] (the owner's close request). */
    suspend fun closeGroupchat(messageId: String): Result<JSONObject> =
        post(url("/v5/groupchat/$groupId/close").build(), FormBody.Builder().add("message_id", messageId).build())

    /** Reports message [messageId] to the server. */
    suspend fun report(messageId: String): Result<JSONObject> =
        post(url("/v5/groupchat/$groupId/messages/$messageId/report").build(), null)

    private fun url(path: String): HttpUrl.Builder = ApiClient2.buildApiUrl(path).newBuilder()

    private fun pageUrl(suffix: String, messageId: String, fetchSize: Int): HttpUrl =
        url("/v5/groupchat/$groupId$suffix")
            .addQueryParameter("message_id", messageId)
            .addQueryParameter("size", fetchSize.toString())
            .build()

    private suspend fun get(url: HttpUrl): Result<JSONObject> = call { client.get(url, it) }

    private suspend fun post(url: HttpUrl, body: RequestBody?): Result<JSONObject> = call { client.post(url, body, it) }

    private suspend fun call(request: (ResultCallback6<Any?>) -> Unit): Result<JSONObject> =
        suspendCancellableCoroutine { continuation ->
            request(object : ResultCallback6<Any?> {
                override fun onSuccess(result: Any?) = continuation.resume(Result.success(result as JSONObject))

                override fun onError(error: ApiError) = continuation.resume(Result.failure(error))
            })
        }

    private fun <T> parse(adapter: JsonAdapter<T>, json: JSONObject): T =
        adapter.fromJson(json.toString()) ?: throw IOException("Failed to parse response")

    private companion object {
        val moshi: Moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
        val enterAdapter by lazy { moshi.adapter(NetworkGroupchatEnter::class.java) }
        val messagesAdapter by lazy { moshi.adapter(NetworkGroupchatMessages::class.java) }
        val sendAdapter by lazy { moshi.adapter(NetworkGroupchatSendMessage::class.java) }
        val sendResponseAdapter by lazy { moshi.adapter(NetworkGroupchatSendMessageResponse::class.java) }
    }
}

/** The room's message requests, as the room's paging and send read them (GroupchatRepository). */
interface GroupchatDataSource {
    suspend fun sendMessage(message: tv.quasalia.service.data.groupchat.model.GroupchatSendMessage): Result<String>

    suspend fun fetchMessages(messageId: String, fetchSize: Int): Result<tv.quasalia.service.data.groupchat.model.GroupchatMessages>

    suspend fun fetchPastMessages(messageId: String, fetchSize: Int): Result<tv.quasalia.service.data.groupchat.model.GroupchatMessages>

    suspend fun enterGroupchat(fetchSize: Int): Result<tv.quasalia.service.data.groupchat.model.GroupchatMessages>
}
