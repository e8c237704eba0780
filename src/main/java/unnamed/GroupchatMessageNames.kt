package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatSendMessage
import kotlin.coroutines.resume

/*
 * The group chat room's calls that GroupchatMessageRepository makes on the app's client (in no file of the tree),
 * written from that repository: each answers the server's JSON or the failed call. The paths beside
 * /v5/groupchat/{id}/messages and .../messages/send (the build's ApiRequest) are GUESSES in their style.
 */

/** The shrunk list type the repository fills (kotlin's ArrayList). */
typealias i20<T> = ArrayList<T>

private suspend fun ApiClient2.groupchatCall(path: String, json: String?): Result<JSONObject> =
    suspendCancellableCoroutine { continuation ->
        val callback = object : ResultCallback6<Any?> {
            override fun onSuccess(answer: Any?) = continuation.resume(Result.success(answer as JSONObject))
            override fun onError(error: ApiError?) =
                continuation.resume(Result.failure(error ?: IllegalStateException("group chat request failed: $path")))
        }
        if (json == null) get(ApiClient2.buildApiUrl(path), callback)
        else post(ApiClient2.buildApiUrl(path), json.toRequestBody("application/json; charset=utf-8".toMediaType()), callback)
    }

/** A GET of an API path (with its query) as given. */
suspend fun ApiClient.get(uri: String): Result<JSONObject> = groupchatCall(uri, null)

/** Entering the room with up to count messages each side of the last read one: {"past": NetworkGroupchatMessages, "next": NetworkGroupchatMessages} (NetworkGroupchatEnter). */
suspend fun ApiClient.enterGroupchat(roomId: Long, count: Int): Result<JSONObject> =
    groupchatCall("/v5/groupchat/$roomId/enter?limit=$count", null)

/** The count messages after messageId (the newer page: GroupchatRepository reads its has_next). */
suspend fun ApiClient.fetchMessages(roomId: Long, messageId: String, count: Int): Result<JSONObject> =
    groupchatCall("/v5/groupchat/$roomId/messages?message_id=$messageId&limit=$count", null)

/** The count messages before messageId (the older page: GroupchatRepository reads its has_prev as hasPast). */
suspend fun ApiClient.fetchLatestMessages(roomId: Long, messageId: String, count: Int): Result<JSONObject> =
    groupchatCall("/v5/groupchat/$roomId/messages/latest?message_id=$messageId&limit=$count", null)

/** One message of the room as the server holds it. */
suspend fun ApiClient.requestRaw(roomId: Long, messageId: String): Result<JSONObject> =
    groupchatCall("/v5/groupchat/$roomId/messages/$messageId", null)

/** Sends {"message": {"content", "mention"}}; the answer is {"message_id", "created"}. */
suspend fun ApiClient.sendMessage(roomId: Long, message: NetworkGroupchatSendMessage): Result<JSONObject> {
    val body = JSONObject().put("content", message.message.content)
    message.message.mention?.let { mention ->
        body.put("mention", JSONObject().put("mention_all", mention.mentionAll).put("user_ids", org.json.JSONArray(mention.userIds ?: emptyList<Long>())))
    }
    return groupchatCall("/v5/groupchat/$roomId/messages/send", JSONObject().put("message", body).toString())
}
