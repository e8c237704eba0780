package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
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
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.groupchat.Groupchat
import tv.quasalia.service.data.groupchat.GroupchatInfo
import tv.quasalia.service.data.groupchat.model.GroupchatMessage
import tv.quasalia.service.data.groupchat.model.GroupchatSendMessage
import tv.quasalia.service.data.groupchat.model.GroupchatUser
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatMessages
import tv.quasalia.service.worker.GroupchatImageUploadWorker
import tv.quasalia.util.JsonUtils

/**
 * The group chat room's view model (GroupchatActivity and GroupchatComposables' GroupchatScreen): the
 * messages of group chat [groupId] from GET /v5/groupchat/{id}/messages (oldest first, as the paged
 * [messages]), the chat's live and schedule (GET /v5/groupchat/{id}/info), its members for mentions
 * (LiveApiCoroutine kind 10), the input with its mentions ([mentionState]), and sending one with
 * POST /v5/groupchat/{id}/messages/send through the room's [repository]. Images go up through
 * GroupchatImageUploadWorker; reports and deletes through the repository.
 */
class GroupchatSendViewModel(val groupId: Long, private val api: ApiRequest, @JvmField val repository: GroupchatRepository) : ViewModel() {

    /** What the activity reads: [group] is set once the chat's messages have loaded. */
    class State {
        val group = MutableStateFlow<Groupchat?>(null)
        val messages = MutableStateFlow<List<NetworkGroupchatMessages.Message>>(emptyList())
        val isSending = MutableStateFlow(false)
    }

    val state = State()

    /** Error messages for the activity's toast. */
    val events = MutableSharedFlow<String>(extraBufferCapacity = 8)

    private val mutableUiState = MutableStateFlow(GroupChatUiState(shouldTrackLatestMessage = true, shouldShowLatestNextMessage = false))

    /** The room's state: the viewer, the owner, the chat's name, a send under way and a asked-for reload ([GroupChatUiState.refreshKey]). */
    val uiState: StateFlow<GroupChatUiState> = mutableUiState

    /** The chat's messages, oldest first; each load reads the chat again. */
    val messages: Flow<PagingData<GroupchatMessage>> =
        Pager(PagingConfig(pageSize = 50, enablePlaceholders = false)) { MessageSource() }.flow.cachedIn(viewModelScope)

    /** Messages deleted here, hidden before the server's list says so. */
    val deletedMessageIds = MutableStateFlow<List<String>>(emptyList())

    /** The chat's running live and next schedule. */
    val groupchatInfo = MutableStateFlow(GroupchatInfo())

    /** The topic templates offered while the input is empty (none until a template is loaded). */
    val templateState = MutableStateFlow<GroupchatTemplateUiState?>(null)

    /** The input: its text, the mentions in it, the members to mention and the mention list's state. */
    val mentionState = MentionState("")

    /** Where the room asks its host to go (handed to GroupchatScreen's onNavigate). */
    val navigationEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /** The messages the list holds now (onMessagesUpdated). */
    private var loadedMessages: List<GroupchatMessage> = emptyList()

    /**
     * The room's owner and viewer and the input's first text (GroupchatActivity's extras); the chat's
     * live and members load then.
     */
    fun enter(ownerUserId: Long, myUserId: Long, ownerName: String, presetMessage: String) {
        if (mutableUiState.value.ownerId == ownerUserId && mutableUiState.value.myUserId == myUserId) {
            return
        }
        mutableUiState.update {
            it.copy(ownerId = ownerUserId, myUserId = myUserId, isOwner = ownerUserId == myUserId, groupName = ownerName)
        }
        if (presetMessage.isNotEmpty() && mentionState.textFieldValue.text.isEmpty()) {
            mentionState.updateSelection(AnnotatedText(presetMessage, SelectionRanges.pack(presetMessage.length, presetMessage.length), 0))
        }
        viewModelScope.launch { loadInfo() }
        viewModelScope.launch { loadMembers() }
    }

    /** Loads the chat's messages again. */
    suspend fun refresh() {
        fetchMessages()
            .onSuccess {
                state.messages.value = it.messages
                state.group.value = Groupchat(groupId = groupId, active = true)
            }
            .onFailure { events.emit(messageOf(it)) }
    }

    private suspend fun fetchMessages(): Result<NetworkGroupchatMessages> =
        call { api.getGroupchatMessages(groupId, it) }
            .mapCatching { messagesAdapter.fromJson(it.toString()) ?: throw IOException("Failed to parse response") }

    /** The chat's messages as one page: the server answers them all. */
    private inner class MessageSource : PagingSource<Int, GroupchatMessage>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GroupchatMessage> =
            fetchMessages().fold(
                onSuccess = { answer ->
                    state.messages.value = answer.messages
                    state.group.value = Groupchat(groupId = groupId, active = true)
                    mutableUiState.update { it.copy(refreshKey = null, isEmpty = answer.messages.isEmpty(), hasError = false) }
                    LoadResult.Page(with(repository) { answer.messages.toMessages() }, null, null)
                },
                onFailure = {
                    mutableUiState.update { state -> state.copy(refreshKey = null) }
                    events.emit(messageOf(it))
                    LoadResult.Error(it)
                }
            )

        override fun getRefreshKey(state: PagingState<Int, GroupchatMessage>): Int? = null
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadInfo() {
        suspendCancellableCoroutine<Result<JSONObject>> { continuation ->
            ApiClient2(App.instance).get(ApiClient2.newApiUrlBuilder("/v5/groupchat/$groupId/info").build(),
                object : ResultCallback6<JSONObject> {
                    override fun onSuccess(result: JSONObject) { if (continuation.isActive) continuation.resume(Result.success(result)) }
                    override fun onError(error: unnamed.ApiError) { if (continuation.isActive) continuation.resume(Result.failure(error)) }
                } as ResultCallback6<*>)
        }
            .mapCatching { infoAdapter.fromJson(it.toString()) ?: throw IOException("Failed to parse response") }
            .onSuccess { groupchatInfo.value = it }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadMembers() {
        val members = runCatching {
            LiveApiCoroutine(GroupchatUserRepository(GroupchatMembersRepository(ApiClient2(App.instance))), groupId, 10).invoke() as Result<List<GroupchatUser>>
        }.getOrElse { Result.failure(it) }
        members.onSuccess { mentionState.groupMembers.value = it }
    }

    /** Asks the list to load the chat again. */
    private fun requestRefresh() {
        mutableUiState.update { it.copy(refreshKey = (it.refreshKey ?: 0) + 1) }
    }

    /** Sends the input (its mentions as " @id ", or " @ALL "); once the server holds it, the input empties and the list loads again. */
    fun sendMessage(uiState: GroupChatUiState) {
        val value = mentionState.textFieldValue
        if (value.text.trim().isEmpty() || uiState.isSending || uiState.isMuted || !uiState.canPost) {
            return
        }
        // Counts Unicode code points, as GroupchatSendCoroutine.sendMessage: 500 passes, 501 is turned away.
        if (value.text.codePoints().count() > 500L) {
            return
        }
        val message = outgoing(value.text, mentionState.mentionList)
        mutableUiState.update { it.copy(isSending = true) }
        state.isSending.value = true
        viewModelScope.launch {
            val answer = repository.sendMessage(message)
            state.isSending.value = false
            mutableUiState.update { it.copy(isSending = false) }
            answer.onSuccess {
                mentionState.updateSelection(AnnotatedText("", 0L, 0))
                requestRefresh()
            }.onFailure { events.emit(messageOf(it)) }
        }
    }

    /** Uploads the picked image through GroupchatImageUploadWorker; the list loads again once it is posted. */
    fun postImage(context: Context, lifecycleOwner: LifecycleOwner, uri: Uri) {
        val request = OneTimeWorkRequest.Builder(GroupchatImageUploadWorker::class.java)
            .setInputData(Data.Builder().putLong("group_id", groupId).putString("image_uri", uri.toString()).build())
            .build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        mutableUiState.update { it.copy(isSending = true) }
        val workInfo = workManager.getWorkInfoByIdLiveData(request.id)
        workInfo.observe(lifecycleOwner, object : Observer<WorkInfo?> {
            override fun onChanged(info: WorkInfo?) {
            if (info != null && info.state.isFinished) {
                workInfo.removeObserver(this)
                mutableUiState.update { it.copy(isSending = false) }
                if (info.state == WorkInfo.State.SUCCEEDED) {
                    requestRefresh()
                }
            }
            }
        })
    }

    /** A topic template goes into the input. */
    fun onTemplateSelect(template: String) {
        mentionState.updateSelection(AnnotatedText(template, SelectionRanges.pack(template.length, template.length), 0))
    }

    /** Reports [message] to the server. */
    fun reportMessage(message: GroupchatMessage) {
        viewModelScope.launch {
            repository.report(message.messageId).onFailure { events.emit(messageOf(it)) }
        }
    }

    /** Deletes [message]: it is hidden at once, and shown again if the server refuses. */
    fun deleteMessage(message: GroupchatMessage) {
        deletedMessageIds.update { it + message.messageId }
        viewModelScope.launch {
            repository.deleteMessage(message.messageId).onFailure { error ->
                deletedMessageIds.update { it - message.messageId }
                events.emit(messageOf(error))
            }
        }
    }

    /** The list goes to the newest message and follows it again. */
    fun jumpToLatest() {
        val latest = loadedMessages.lastOrNull()?.messageId
        mutableUiState.update { it.copy(latestMessageId = latest, shouldTrackLatestMessage = true, shouldShowLatestNextMessage = false) }
    }

    /** A message came into view: at the newest one the list follows new messages again. */
    fun onMessageVisible(message: GroupchatMessage) {
        val atLatest = message.messageId == loadedMessages.lastOrNull()?.messageId
        if (atLatest != mutableUiState.value.shouldTrackLatestMessage) {
            mutableUiState.update { it.copy(shouldTrackLatestMessage = atLatest, shouldShowLatestNextMessage = !atLatest && it.shouldShowLatestNextMessage) }
        }
    }

    /** The list's loaded messages changed. */
    fun onMessagesUpdated(items: List<GroupchatMessage>) {
        val newest = items.lastOrNull()?.messageId
        val previous = loadedMessages.lastOrNull()?.messageId
        loadedMessages = items
        if (newest != null && newest != previous && !mutableUiState.value.shouldTrackLatestMessage) {
            mutableUiState.update { it.copy(shouldShowLatestNextMessage = true) }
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
        private val moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

        private val messagesAdapter by lazy { moshi.adapter(NetworkGroupchatMessages::class.java) }

        private val infoAdapter by lazy { moshi.adapter(GroupchatInfo::class.java) }

        /** The message the server gets: each mention's "@name" as " @id " (" @ALL " for a plain one), and who is mentioned. */
        fun outgoing(text: String, mentions: List<GiftCount>): GroupchatSendMessage {
            val builder = StringBuilder(text)
            for (mention in mentions.sortedByDescending { it.range.first }) {
                val start = mention.range.first.coerceIn(0, builder.length)
                val end = mention.range.last.coerceIn(start, builder.length)
                builder.replace(start, end, if (mention.isPlainText) " @ALL " else " @" + mention.userId + " ")
            }
            val mention = if (mentions.isEmpty()) null else GroupchatSendMessage.Mention(
                mentionAll = mentions.any { it.isPlainText },
                userIds = mentions.filter { !it.isPlainText }.map { it.userId }.distinct(),
            )
            return GroupchatSendMessage(builder.toString(), mention)
        }
    }
}
