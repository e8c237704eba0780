/*
 * Wraps one group chat room's ApiClient calls, running each on Dispatchers.IO through
 * executeRequest and turning JSON replies into Moshi-parsed network types inside a Result.
 * enterGroupchat and fetchMessages record hasNext. enterGroupchat, fetchMessages and
 * fetchLatestMessages also add the ids of returned messages to seenMessageIds. Once hasNext is
 * false, fetchMessages stops calling the network and drains pendingMessages instead, dropping any
 * message whose id was already seen. requestGroupchat, requestRaw and fetchPage return the
 * JSONObject unparsed.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.ConcurrentLinkedDeque
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatEnter
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatMessages
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatSendMessage
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatSendMessageResponse
import com.squareup.moshi.Moshi

open class GroupchatMessageRepository(
    private val roomId: Long,
    private val api: ApiClient,
) {
    /**
     * Exposes the same ApiClient that was passed in as api.
     */
    @JvmField val apiClient: ApiClient = api
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val messagesAdapter =
        Moshi.Builder().let { config ->
            AppUtils.buildRequest(config, config, NetworkGroupchatMessages::class.java)
        }
    private val sendMessagesAdapter =
        Moshi.Builder().let { config ->
            AppUtils.buildRequest(config, config, NetworkGroupchatSendMessage::class.java)
        }
    /**
     * Lazy, so this adapter is built on the first successful enterGroupchat reply;
     * sendResponseAdapter likewise waits for the first successful sendMessage reply.
     */
    private val enterAdapter = lazy {
        Moshi.Builder().let { config ->
            AppUtils.buildRequest(config, config, NetworkGroupchatEnter::class.java)
        }
    }
    private val sendResponseAdapter = lazy {
        Moshi.Builder().let { config ->
            AppUtils.buildRequest(config, config, NetworkGroupchatSendMessageResponse::class.java)
        }
    }
    /**
     * Nothing in this class adds to this deque; only fetchMessages removes from it, and only once
     * hasNext is false.
     */
    @JvmField val pendingMessages = ConcurrentLinkedDeque<NetworkGroupchatMessages.Message>()
    /**
     * Collects ids from every successful enter or fetch; it is read only to filter messages taken
     * from pendingMessages.
     */
    private val seenMessageIds = mutableSetOf<String>()
    /**
     * Starts true, so the first fetchMessages goes to the network; enterGroupchat and each parsed
     * fetchMessages reply overwrite it.
     */
    private var hasNext: Boolean = true

    /**
     * withContext suspends the caller until block finishes on the given dispatcher, then returns
     * block's value.
     */
    private suspend fun <T> executeRequest(context: CoroutineDispatcher, block: suspend () -> T): T {
        return withContext(context) {
            block()
        }
    }

    suspend fun requestGroupchat(uri: String): Result<JSONObject> =
        executeRequest(dispatcher) { api.get(uri) }

    /**
     * Uses its own roomId parameter rather than the constructor's.
     */
    suspend fun enterGroupchat(roomId: Long, userId: Int): Result<NetworkGroupchatEnter> {
        val result: Result<NetworkGroupchatEnter> =
            executeRequest(dispatcher) { api.enterGroupchat(roomId, userId) }.fold(
                onSuccess = { payload ->
                    val adapter = enterAdapter.value
                    runCatching {
                        // runCatching turns both a thrown parse error and a null parse into a
                        // failed Result.
                        adapter.fromJson(payload.toString())
                            ?: throw ParseException2("Failed to parse response")
                    }
                },
                onFailure = { Result.failure(it) }
            )
        result.onSuccess {
            seenMessageIds.addAll(it.allMessages.map { m -> m.messageId })
            hasNext = it.next.hasNext
        }
        return result
    }

    suspend fun fetchMessages(messageId: String, count: Int): Result<NetworkGroupchatMessages> {
        // Each of up to count polls removes one message, so seen messages are consumed but not
        // returned. For example, count 3 with the deque [a (seen), b, c, d] returns b and c and
        // leaves d. An empty deque yields an empty list, and messageId is not used in this branch.
        val result: Result<NetworkGroupchatMessages> = if (!hasNext) {
            val messages = i20<NetworkGroupchatMessages.Message>(0).apply {
                repeat(count) {
                    pendingMessages.poll()?.let {
                        if (!seenMessageIds.contains(it.messageId)) {
                            add(it)
                        }
                    }
                }
            }
            Result.success(
                NetworkGroupchatMessages(
                    _messages = messages.toList(),
                    hasNext = true
                )
            )
        } else {
            executeRequest(dispatcher) { api.fetchMessages(roomId, messageId, count) }.fold(
                onSuccess = { json ->
                    messagesAdapter.fromJson(json.toString())
                        ?.also { hasNext = it.hasNext }
                        ?.let { Result.success(it) }
                        ?: Result.failure(ParseException2("data is null"))
                },
                onFailure = { Result.failure(it) }
            )
        }
        result.onSuccess {
            seenMessageIds.addAll(it.messages.map { message -> message.messageId })
        }
        return result
    }

    /**
     * Unlike fetchMessages, this always calls the network and leaves hasNext unchanged.
     */
    suspend fun fetchLatestMessages(messageId: String, count: Int): Result<NetworkGroupchatMessages> {
        val result: Result<NetworkGroupchatMessages> =
            executeRequest(dispatcher) { api.fetchLatestMessages(roomId, messageId, count) }.fold(
                onSuccess = { json ->
                    messagesAdapter.fromJson(json.toString())
                        ?.let { Result.success(it) }
                        ?: Result.failure(ParseException2("data is null"))
                },
                onFailure = { Result.failure(it) }
            )
        result.onSuccess {
            seenMessageIds.addAll(it.messages.map { message -> message.messageId })
        }
        return result
    }

    /**
     * Returns the reply unparsed and uses its own roomId rather than the constructor's.
     */
    suspend fun requestRaw(roomId: Long, messageId: String): Result<JSONObject> =
        executeRequest(dispatcher) { api.requestRaw(roomId, messageId) }

    suspend fun fetchPage(uri: String): Result<JSONObject> =
        executeRequest(dispatcher) { api.get(uri) }

    /**
     * A null parse becomes a ParseException2 failure, and network failures pass through unchanged.
     */
    suspend fun sendMessage(message: NetworkGroupchatSendMessage): Result<NetworkGroupchatSendMessageResponse> {
        return executeRequest(dispatcher) { api.sendMessage(roomId, message) }.fold(
            onSuccess = { json ->
                sendResponseAdapter.value.fromJson(json.toString())
                    ?.let { Result.success(it) }
                    ?: Result.failure(ParseException2("data is null"))
            },
            onFailure = { Result.failure(it) }
        )
    }

}
