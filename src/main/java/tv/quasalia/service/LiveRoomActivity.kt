package tv.quasalia.service

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatMessages
import unnamed.ErrorLogger

/**
 * The push statics ForegroundFCMService calls under this name (no file of the tree holds them): a
 * "groupchat" push carries a new message of a group chat ("groupchat_id", and "message": the message
 * as the room's pages hold it, NetworkGroupchatMessages.Message; GUESS: no file says the payload's
 * keys), which goes to the open room ([groupchatMessages], collected by the room's view model with
 * GroupchatMessageCollector).
 */
object LiveRoomActivity {
    private val messages = MutableSharedFlow<Pair<Long, NetworkGroupchatMessages.Message>>(extraBufferCapacity = 64)

    /** Each pushed group chat message with its chat's id. */
    val groupchatMessages: SharedFlow<Pair<Long, NetworkGroupchatMessages.Message>> = messages

    private val adapter by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(NetworkGroupchatMessages.Message::class.java)
    }

    /** A group chat push: its message goes to the open room; a push without a chat id or a readable message is dropped. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun handlePushMessageGroupchat(context: Context, remoteMessage: RemoteMessage) {
        val groupId = remoteMessage.data["groupchat_id"]?.toLongOrNull() ?: return
        val json = remoteMessage.data["message"] ?: return
        val message = runCatching { adapter.fromJson(json) }.onFailure { ErrorLogger.log(it, null) }.getOrNull() ?: return
        messages.emit(groupId to message)
    }
}
