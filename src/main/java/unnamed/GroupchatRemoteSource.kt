package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import org.json.JSONObject
import kotlin.coroutines.resume

/**
 * The group chat room's server calls under the name GroupchatRepository and the room's factory
 * (LambdaDispatcher kind 16: GroupchatRemoteSource(groupId, apiClient)) use: the first commit's
 * GroupchatMessageRepository (entering, the pages before and after a message, sending), with the
 * message actions the repository also makes (delete, close, report), each answered as the server's
 * JSON or the failed call (an ApiError). Those three paths are in no file of the tree: GUESS, in the
 * style of the other /v5/groupchat paths.
 */
class GroupchatRemoteSource(private val groupId: Long, private val client: ApiClient) : GroupchatMessageRepository(groupId, client) {

    /** Deletes message [messageId] of room [roomId]. */
    suspend fun deleteMessage(roomId: Long, messageId: String): Result<JSONObject> =
        post("/v5/groupchat/$roomId/messages/$messageId/delete", FormBody.Builder().build())

    /** Closes the room's [messageId] (the owner's close request). */
    suspend fun closeGroupchat(messageId: String): Result<JSONObject> =
        post("/v5/groupchat/$groupId/close", FormBody.Builder().add("message_id", messageId).build())

    /** Reports message [messageId] to the server. */
    suspend fun report(messageId: String): Result<JSONObject> =
        post("/v5/groupchat/$groupId/messages/$messageId/report", FormBody.Builder().build())

    private suspend fun post(path: String, form: FormBody): Result<JSONObject> =
        suspendCancellableCoroutine { continuation ->
            client.post(ApiClient2.buildApiUrl(path), form, object : ResultCallback6<Any?> {
                override fun onSuccess(result: Any?) = continuation.resume(Result.success(result as JSONObject))

                override fun onError(error: ApiError) = continuation.resume(Result.failure(error))
            })
        }
}

/** The room's message requests, as the room's paging and send read them (GroupchatRepository). */
interface GroupchatDataSource {
    suspend fun sendMessage(message: tv.quasalia.service.data.groupchat.model.GroupchatSendMessage): Result<String>

    suspend fun fetchMessages(messageId: String, fetchSize: Int): Result<tv.quasalia.service.data.groupchat.model.GroupchatMessages>

    suspend fun fetchPastMessages(messageId: String, fetchSize: Int): Result<tv.quasalia.service.data.groupchat.model.GroupchatMessages>

    suspend fun enterGroupchat(fetchSize: Int): Result<tv.quasalia.service.data.groupchat.model.GroupchatMessages>
}
