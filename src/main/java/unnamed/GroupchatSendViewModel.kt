package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.io.IOException
import kotlin.coroutines.resume
import tv.quasalia.App
import tv.quasalia.android.R
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.data.groupchat.Groupchat
import tv.quasalia.service.data.groupchat.model.GroupchatSendMessage
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatMessages
import tv.quasalia.util.JsonUtils

/**
 * The group chat room's view model (GroupchatActivity and its GroupchatScreen): the messages of group
 * chat [groupId] from GET /v5/groupchat/{id}/messages (NetworkGroupchatMessages, oldest first) and
 * sending one with POST /v5/groupchat/{id}/messages/send ({"message": {"content"}}, as
 * NetworkGroupchatSendMessage) through the room's [repository]. Its other-version bodies (the paging source, mentions, templates,
 * members and reports of GroupchatSendCoroutine, StringListUpdateJob and GroupchatMessageCollector,
 * all left out) are not joined: this is the plainest form the activity and the screen call.
 */
class GroupchatSendViewModel(val groupId: Long, private val api: ApiRequest, @JvmField val repository: GroupchatRepository) : ViewModel() {

    /** What the screen shows: [group] is set once the chat's messages have loaded. */
    class State {
        val group = MutableStateFlow<Groupchat?>(null)
        val messages = MutableStateFlow<List<NetworkGroupchatMessages.Message>>(emptyList())
        val isSending = MutableStateFlow(false)
    }

    val state = State()

    /** Error messages for the activity's toast. */
    val events = MutableSharedFlow<String>(extraBufferCapacity = 8)

    init {
        viewModelScope.launch { refresh() }
    }

    /** Loads the chat's messages again. */
    suspend fun refresh() {
        call { api.getGroupchatMessages(groupId, it) }
            .mapCatching { messagesAdapter.fromJson(it.toString()) ?: throw IOException("Failed to parse response") }
            .onSuccess {
                state.messages.value = it.messages
                state.group.value = Groupchat(groupId = groupId, active = true)
            }
            .onFailure { events.emit(messageOf(it)) }
    }

    /** Sends [text]; once the server holds it, [onSent] runs and the messages load again. */
    fun send(text: String, onSent: () -> Unit) {
        if (text.isBlank() || state.isSending.value) {
            return
        }
        state.isSending.value = true
        viewModelScope.launch {
            val answer = repository.sendMessage(GroupchatSendMessage(text))
            state.isSending.value = false
            answer.onSuccess {
                onSent()
                refresh()
            }.onFailure { events.emit(messageOf(it)) }
        }
    }

    private suspend fun call(request: (ApiCallback<JSONObject>) -> Unit): Result<JSONObject> =
        suspendCancellableCoroutine { continuation ->
            request(object : ApiCallback<JSONObject> {
                override fun onSuccess(result: JSONObject) = continuation.resume(Result.success(result))

                override fun onError(error: ApiError) = continuation.resume(Result.failure(error))
            })
        }

    private fun messageOf(error: Throwable): String {
        val fallback = App.instance.getString(R.string.common_error_message)
        return (error as? unnamed.ApiError)?.let { JsonUtils.extractErrorMessageIfExist(it.body, fallback) } ?: fallback
    }

    companion object {
        private val messagesAdapter by lazy {
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(NetworkGroupchatMessages::class.java)
        }
    }
}
