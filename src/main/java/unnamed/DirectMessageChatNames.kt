package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.filter
import androidx.paging.insertHeaderItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import org.json.JSONObject
import tv.quasalia.android.FanclubChatActivity
import tv.quasalia.android.directmessage.DirectMessageActivity
import tv.quasalia.service.data.User
import tv.quasalia.service.data.directmessage.DirectMessage
import tv.quasalia.service.data.directmessage.DirectMessageDetail
import tv.quasalia.service.data.directmessage.DirectMessageEnterInfo
import tv.quasalia.service.data.directmessage.DirectMessages
import tv.quasalia.service.data.directmessage.NewDirectMessageInfo
import tv.quasalia.viewmodel.directmessage.DirectMessageUser
import kotlin.coroutines.resume

/*
 * The direct-message chat's names that DirectMessageChatViewModel and DirectMessageActivity use and
 * no file of the tree holds (their bodies were merged away): written from the callers, in their
 * plainest working form. GUESS where marked.
 */

/** One GET or form POST through the app's client, answered as its JSON (or the failure). */
internal suspend fun ApiClient2.request(path: String, form: FormBody?): Result<JSONObject> =
    suspendCancellableCoroutine { continuation ->
        val callback = object : ResultCallback6<Any?> {
            override fun onSuccess(answer: Any?) = continuation.resume(Result.success(answer as JSONObject))
            override fun onError(error: ApiError) = continuation.resume(Result.failure(RuntimeException("direct message request failed: " + error.code)))
        }
        if (form == null) get(ApiClient2.buildApiUrl(path), callback) else post(ApiClient2.buildApiUrl(path), form, callback)
    }

/** A message in DirectMessage's JSON form (the "message" of a send answer, a row of a page). */
fun directMessageOf(json: JSONObject): DirectMessage = DirectMessage(
    messageId = json.getLong("id"),
    userId = json.getLong("user_id"),
    body = json.optString("body"),
    paidCoin = if (json.has("paid_coin") && !json.isNull("paid_coin")) json.getInt("paid_coin") else null,
    backgroundImageUrl = json.optString("background_image_url"),
    headerImageUrl = json.optString("header_image_url"),
    footerImageUrl = json.optString("footer_image_url"),
    fontColor = json.optString("font_color"),
    detailsButtonColor = json.optString("details_button_color"),
    created = json.optLong("created"),
    isThanksMessage = json.optBoolean("is_thanks"),
    deleteKind = json.optInt("deletion_reason_kind"),
)

/**
 * The chat's messages with one user ([userId]) at the server: the room's state (enter), pages of
 * the conversation (newest first, older pages by prev_cursor), one message and sending.
 */
class DirectMessageDataSource(val userId: Long, val client: ApiClient2) {
    suspend fun enter(): Result<DirectMessageEnterInfo> = client.request("/v5/direct_message/$userId/enter", null).map { json ->
        val unread = json.optJSONArray("unread_messages")
        DirectMessageEnterInfo(
            freeSendableCount = json.optInt("remaining_free_messages"),
            unreadMessages = (0 until (unread?.length() ?: 0)).map { directMessageOf(unread!!.getJSONObject(it)) },
            lastReadMessageId = json.optLong("last_read_message_id", -1L),
            mySendable = json.optBoolean("my_accessible_setting"),
            userSendable = json.optBoolean("target_user_sendable"),
        )
    }

    suspend fun getMessages(prevCursor: Long?): Result<DirectMessages> =
        client.request("/v5/direct_message/session/$userId" + (prevCursor?.let { "?prev_cursor=$it" } ?: ""), null).map { json ->
            val rows = json.getJSONArray("messages")
            DirectMessages(
                messages = (0 until rows.length()).map { directMessageOf(rows.getJSONObject(it)) },
                hasPrev = json.optBoolean("has_prev"),
                prevCursor = if (json.has("prev_cursor") && !json.isNull("prev_cursor")) json.getLong("prev_cursor") else null,
            )
        }

    /** The conversation's page before [cursor], the newest one for 0 (ResultWrapperContinuation resumes this call). */
    @JvmName("fetchPage")
    suspend fun fetchPage(cursor: Long): Result<DirectMessages> = getMessages(cursor.takeIf { it > 0 })

    suspend fun getDetail(messageId: Long): Result<DirectMessageDetail> =
        client.request("/v5/direct_message/message/$messageId", null).map { json ->
            val sender = json.getJSONObject("user")
            DirectMessageDetail(
                directMessage = directMessageOf(json.getJSONObject("message")),
                isRead = json.optBoolean("is_read"),
                sender = DirectMessageDetail.Sender(sender.getLong("id"), sender.optString("name"), sender.optString("profile_image_url")),
            )
        }

    /** Deletes the viewer's own message, or hides the partner's from the viewer (GUESS: the path). */
    suspend fun remove(messageId: Long): Result<JSONObject> =
        client.request("/v5/direct_message/message/$messageId/delete", FormBody.Builder().build())

    /** Reports the partner's message (GUESS: the path). */
    suspend fun report(messageId: Long): Result<JSONObject> =
        client.request("/v5/direct_message/message/$messageId/report", FormBody.Builder().build())
}

/** The chat's user lookup (the view model's userRepository): the user's profile. */
class GridItem(val client: ApiClient2) {
    suspend fun getUser(userId: Long): Result<User> = client.request("/v4/user/$userId/profile", null).map { User(it) }
}

/** The room as entered (the view model's currentRoom). */
class ChatRoomState(val info: DirectMessageEnterInfo)

/** Whether the room's state is loading or failed (a failure offers a retry). */
sealed interface RequestLoadState {
    data object Idle : RequestLoadState
    data object Loading : RequestLoadState
    data object Failed : RequestLoadState
}

/** The chat screen's state (the view model's `state`). */
data class MessageListData(
    val myUserId: Long,
    val user: DirectMessageUser,
    val userSendable: Boolean,
    val mySendable: Boolean,
    val freeSendableCount: Int,
    val lastReadMessageId: Long,
    val requestLoadState: RequestLoadState,
    val isShowSentAnimation: Boolean,
) {
    val canSendMessage: Boolean get() = mySendable && userSendable
    /** The activity's name for the free messages left. */
    val freeMessageCount: Int get() = freeSendableCount
}

/**
 * The message menu's primary action: the server deletes the viewer's own message or hides the
 * partner's; the list shows it deleted or hidden once [reload] reloads it (a failure shows the error).
 */
fun DirectMessageChatViewModel.removeMessage(message: DirectMessage, reload: () -> Unit) {
    viewModelScope.launch {
        messageRepository.remove(message.messageId).onSuccess { json ->
            val removed = directMessageOf(json.getJSONObject("message"))
            sentMessages.update { if (it.containsKey(removed.messageId)) it + (removed.messageId to removed) else it }
            receivedMessages.update { if (it.containsKey(removed.messageId)) it + (removed.messageId to removed) else it }
            reload()
        }.onFailure {
            ErrorLogger.log(it, null)
            reload()
        }
    }
}

/** The message menu's secondary action: the partner's message is reported. */
fun DirectMessageChatViewModel.reportMessage(message: DirectMessage) {
    viewModelScope.launch {
        messageRepository.report(message.messageId).onFailure { ErrorLogger.log(it, null) }
    }
}

/** The activity reads the wrapped state as `uiState.state`. */
val <T> StateFlowWrapper<T>.state: StateFlow<T> get() = this

/** The activity's name for the view model's one-collector event flow. */
val DirectMessageChatViewModel.event get() = eventFlow

/** FlowCollectTask's cases 2 and 3: the reply editor event, the sent event. */
typealias FirstChatEvent = DirectMessageChatViewModel.Event.ShowReplyEditor
typealias SecondChatEvent = DirectMessageChatViewModel.Event.MessageSent

/**
 * The chat's first load (onCreate; GUESS: the room's enter state sets the sendable flags, the free
 * count and the last read message; a failure shows the retry).
 */
fun DirectMessageChatViewModel.onCreate() {
    viewModelScope.launch(block = ChatReloadTask(this, null))
}

/** Kind 5: the user's name and image when the screen was opened without them. */
fun ChatUserTask(viewModel: DirectMessageChatViewModel, userId: Long, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    viewModel.userRepository.getUser(userId).onSuccess { user ->
        viewModel.state.update { it.copy(user = DirectMessageUser(user.id, user.name, user.profileImagePath)) }
    }.onFailure { ErrorLogger.log(it, null) }
}

/** Kinds 0/1: collect the pushed received/deleted messages (FlowCollectTask cases 0 and 1). */
fun ChatStateObserver(viewModel: DirectMessageChatViewModel, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    viewModel.runChatTask(kind)
}

/** Loads the room's state (enter) into the screen's state. */
fun ChatReloadTask(viewModel: DirectMessageChatViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.state.update { it.copy(requestLoadState = RequestLoadState.Loading) }
    viewModel.messageRepository.enter().onSuccess { info ->
        viewModel.currentRoom = ChatRoomState(info)
        viewModel.state.update {
            it.copy(userSendable = info.userSendable, mySendable = info.mySendable, freeSendableCount = info.freeSendableCount,
                lastReadMessageId = info.lastReadMessageId, requestLoadState = RequestLoadState.Idle)
        }
    }.onFailure {
        ErrorLogger.log(it, null)
        viewModel.state.update { it.copy(requestLoadState = RequestLoadState.Failed) }
    }
}

/**
 * Kind 0: a pushed new message (App.newDirectMessageFlow's NewDirectMessageInfo) from this chat's user is
 * fetched and shown while unread, and its free messages left become the chat's; kind 1: a pushed deleted
 * message (App.directMessageFlow's DirectMessage, with its deletion reason) shows deleted where the chat
 * holds it locally, as the message menu's removal does.
 */
class ChatFlowCollector(private val viewModel: DirectMessageChatViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            val info = value as? NewDirectMessageInfo ?: return
            if (info.directMessage.userId != viewModel.state.value.user.id) return
            viewModel.state.update { it.copy(freeSendableCount = info.freeSendableCount) }
            val message = viewModel.loadUnreadMessage(info.directMessage.messageId) ?: return
            viewModel.receivedMessages.update { it + (message.messageId to message) }
        } else {
            val deleted = value as? DirectMessage ?: return
            viewModel.receivedMessages.update { if (it.containsKey(deleted.messageId)) it + (deleted.messageId to deleted) else it }
            viewModel.sentMessages.update { if (it.containsKey(deleted.messageId)) it + (deleted.messageId to deleted) else it }
        }
    }
}

/**
 * The pushes the chat collects (the view model's onSend/onError): the App's flows that the direct message
 * push handler (RemoteMessageHandler) emits into, as SwitchingLambda kind 27 hands them over.
 */
class DirectMessagePushes(private val flow: SharedFlow<Any>) : ItemListHolder, kotlinx.coroutines.flow.Flow<Any?> by flow {
    override fun getItems(): List<*> = flow.replayCache
}

/** Kind 29: the pager's source factory (PagedLoader kind 0: the pages of the conversation, newest first). */
@Suppress("UNCHECKED_CAST")
fun BoundProducer(viewModel: DirectMessageChatViewModel, kind: Int): () -> PagingSource<Long, DirectMessage> =
    { PagedLoader(viewModel.messageRepository) as PagingSource<Long, DirectMessage> }

/** Kind 4: the paged list with the locally sent/received messages on top (each once). */
fun ChatListCombiner(kind: Int, continuation: Any?): suspend (PagingData<DirectMessage>, Map<Long, DirectMessage>, Map<Long, DirectMessage>) -> PagingData<DirectMessage> =
    { paged, sent, received ->
        val local = (sent + received).values.sortedBy { it.createdMillis }
        val ids = local.map { it.messageId }.toSet()
        local.fold(paged.filter { it.messageId !in ids }) { data, message -> data.insertHeaderItem(item = message) }
    }

/** The view model's factory (SwitchingLambda kind 27): the chat partner from the intent's extras, the viewer from the session. */
class DirectMessageChatViewModelFactory(private val activity: DirectMessageActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val intent = activity.intent
        val userId = intent.getLongExtra("userId", -1L)
        val messageId = intent.getLongExtra("messageId", -1L)
        val viewerId = AuthTokenStore.get(activity)?.userId ?: -1L
        val client = ApiClient2(activity.applicationContext)
        // The view model's initializer (ResultFactory) builds it from the intent's values.
        return ResultFactory(
            viewerId, userId, intent.getStringExtra("userName"), intent.getStringExtra("profileImageUrl"),
            if (messageId > 0) messageId else null,
            DirectMessagePushes(AppContainer.getApp().newDirectMessageFlow), DirectMessagePushes(AppContainer.getApp().directMessageFlow),
            DirectMessageDataSource(userId, client), GridItem(client),
        ).invoke(extras) as T
    }
}

/** The screen's user view model (the activity's userViewModel; nothing reads it here). */
class FanclubMembersState : ViewModel()

/** The activity's `ImageLoadHelper.openFanclubChat(FanclubChatActivity, ...)`: the fanclub's chat, handed to [launch]. */
object FanclubChatOpener {
    @JvmStatic
    fun openFanclubChat(chat: FanclubChatActivity.Companion, activity: FragmentActivity, fanclubId: Long, launch: (Intent) -> Unit) =
        chat.start(activity, fanclubId, launch)
}

/** The message editor the chat's reply opens (args isFreeMessage, user, isThanksMessage): the direct message sheet. */
typealias DirectMessageEditorDialog = PurchaseSheetDialog

/** FlowCollectTask's `eventChannel.emit(..)`: the channel's send. */
suspend fun <E> kotlinx.coroutines.channels.Channel<E>.emit(element: E) = send(element)
