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
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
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
import tv.quasalia.service.LiveRoomActivity as PushStatics
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.groupchat.Groupchat
import tv.quasalia.service.data.groupchat.GroupchatInfo
import tv.quasalia.service.data.groupchat.GroupchatTopicsTemplate
import tv.quasalia.service.data.groupchat.model.GroupchatMessages
import tv.quasalia.service.data.groupchat.model.GroupchatMessage
import tv.quasalia.service.data.groupchat.model.GroupchatSendMessage
import tv.quasalia.service.data.groupchat.model.GroupchatUser
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatMessages
import tv.quasalia.service.worker.GroupchatImageUploadWorker
import tv.quasalia.util.JsonUtils

/**
 * The group chat room's view model (GroupchatActivity and GroupchatComposables' GroupchatScreen): the
 * messages of group chat [groupId] a page at a time (PagedSourceLoader kind 1 over the room's
 * [repository]: entering the room, then the pages before and after), and through GroupchatSendCoroutine
 * the chat's live and schedule (kind 0), its members for mentions (kind 1), the topic templates offered
 * while the input is empty (kind 2) and sending the input with its mentions ([mentionState], kind 3).
 * Images go up through GroupchatImageUploadWorker; reports and deletes through the repository.
 */
class GroupchatSendViewModel(val groupId: Long, private val api: ApiRequest, @JvmField val repository: GroupchatRepository) : ViewModel() {

    /** What the activity reads: [group] is set once the chat's first page has loaded. */
    class State {
        val group = MutableStateFlow<Groupchat?>(null)
        val isSending = MutableStateFlow(false)
    }

    val state = State()

    /** Error messages for the activity's toast. */
    val events = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /** The room's state: the viewer, the owner, the chat's name, a send under way and a asked-for reload ([GroupChatUiState.refreshKey]). */
    @JvmField
    val uiState = MutableStateFlow(GroupChatUiState(shouldTrackLatestMessage = true, shouldShowLatestNextMessage = false))

    @JvmField
    val mutableUiState = uiState

    /** The chat's messages, oldest first, a page at a time. */
    @Suppress("UNCHECKED_CAST")
    val messages: Flow<PagingData<GroupchatMessage>> =
        Pager(PagingConfig(pageSize = 30, enablePlaceholders = false)) { PagedSourceLoader(repository, ComposeLambda2(this, 1)) }
            .flow.cachedIn(viewModelScope) as Flow<PagingData<GroupchatMessage>>

    /** Messages deleted here or by a push, hidden before the server's list says so. */
    val deletedMessageIds = MutableStateFlow<List<String>>(emptyList())

    /** The chat's running live and next schedule. */
    val groupchatInfo = MutableStateFlow(GroupchatInfo())

    /** GroupchatSendCoroutine's names: the chat, its info (loaded by [fetcher], posted to [infoRelay]), its members ([loader]). */
    val channelId: Long get() = groupId
    val fetcher = GroupchatInfoFetcher(ApiClient2(App.instance))
    val infoRelay = groupchatInfo
    val loader = GroupchatMembersLoader(ApiClient2(App.instance))

    /** The topic templates offered while the input is empty (none until [templateSource]'s template is loaded). */
    val templateState = MutableStateFlow<GroupchatTemplateUiState?>(GroupchatTemplateUiState(GroupchatTopicsTemplate(), emptySet<Int>()))

    /** Messages reported or deleted here, hidden before the server's list says so (StringListUpdateJob's name). */
    val blockedUsers get() = deletedMessageIds

    /** The same list under ListUpdateCollector's names, and the chat it is open for. */
    @JvmField
    val items = deletedMessageIds

    @JvmField
    val currentId = groupId
    val templateSource = TopicsTemplateSource(ApiClient2(App.instance))

    /** The input: its text, the mentions in it, the members to mention and the mention list's state. */
    val mentionState = MentionState("")

    /** GroupchatTopicsLambda's names: the used topics, the template state and the input. */
    @JvmField
    val topicRepository = TopicRepository(TopicPreferences(AppPreferences.getInstance(App.instance), com.google.gson.Gson()))

    @JvmField
    val topicsState = templateState

    @JvmField
    val textInput = TextInputState(mentionState)

    /** The viewer's user id. */
    val userId: Long get() = uiState.value.myUserId

    /** Where the room asks its host to go (handed to GroupchatScreen's onNavigate). */
    val navigationEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /** The messages the list holds now (onMessagesUpdated). */
    private var loadedMessages: List<GroupchatMessage> = emptyList()

    init {
        // The topics used before come first among the templates.
        templateState.value = GroupchatTemplateUiState(GroupchatTopicsTemplate(), topicRepository.getUsedTopics())
        // The chat's pushed messages (a "groupchat" push) go to the list while its newest messages show.
        viewModelScope.launch {
            PushStatics.groupchatMessages.filter { it.first == groupId }.map { it.second }.collect(GroupchatMessageCollector(this@GroupchatSendViewModel))
        }
        // A message deleted elsewhere (a "groupchat_delete" push for the open chat) hides; a chat's id on the
        // app's id events loads that chat again when it is this one.
        viewModelScope.launch { App.instance.noticeFlow.collect(ListUpdateCollector(this@GroupchatSendViewModel, 0)) }
        viewModelScope.launch { App.instance.idEvents.collect(ListUpdateCollector(this@GroupchatSendViewModel, 1)) }
    }

    /**
     * The room's owner and viewer and the input's first text (GroupchatActivity's extras); the chat's
     * live, members and topic templates load then.
     */
    fun enter(ownerUserId: Long, myUserId: Long, ownerName: String, presetMessage: String) {
        if (uiState.value.ownerId == ownerUserId && uiState.value.myUserId == myUserId) {
            return
        }
        uiState.update {
            it.copy(ownerId = ownerUserId, myUserId = myUserId, isOwner = ownerUserId == myUserId, groupName = ownerName)
        }
        // The open chat: a push deleting one of its messages reaches it.
        App.instance.lastPauseTime = groupId
        if (presetMessage.isNotEmpty() && mentionState.textFieldValue.text.isEmpty()) {
            mentionState.updateSelection(AnnotatedText(presetMessage, SelectionRanges.pack(presetMessage.length, presetMessage.length), 0))
        }
        for (kind in 0..2) {
            viewModelScope.launch { GroupchatSendCoroutine(this@GroupchatSendViewModel, kind).invoke(this) }
        }
    }

    /** Loads the chat again. */
    fun refresh() {
        requestRefresh()
    }

    /** The chat's live schedule changed (a schedule message came): its info loads again. */
    fun reloadLiveSchedule() {
        viewModelScope.launch { GroupchatSendCoroutine(this@GroupchatSendViewModel, 0).invoke(this) }
    }

    /** PagedSourceLoader's report of a load: the load's [params], its outcome (a kotlin.Result of GroupchatMessages) and the page. */
    fun onPageLoaded(params: Any?, result: Any?, page: Any?) {
        val outcome = result as Result<*>
        if (params is PagingSource.LoadParams.Append<*>) {
            // A pushed message's page (RefreshMode.NEXT) has been asked for.
            uiState.update { it.copy(refreshMode = null) }
        }
        if (params !is PagingSource.LoadParams.Refresh<*>) {
            return
        }
        outcome.onSuccess { answer ->
            state.group.value = Groupchat(groupId = groupId, active = true)
            val empty = (answer as? GroupchatMessages)?.messages.isNullOrEmpty()
            uiState.update { it.copy(refreshKey = null, refreshMode = null, isEmpty = empty, hasError = false) }
        }.onFailure { error ->
            uiState.update { it.copy(refreshKey = null, refreshMode = null, hasError = true) }
            events.tryEmit(messageOf(error))
        }
    }

    /** The sent input leaves the field, and the list loads the new message. */
    fun clearInput() {
        mentionState.updateSelection(InputValue(""))
        requestRefresh()
    }

    /** Asks the list to load the chat again. */
    private fun requestRefresh() {
        uiState.update { it.copy(refreshKey = (it.refreshKey ?: 0) + 1) }
    }

    /** Sends the input (GroupchatSendCoroutine kind 3: its mentions as " @id ", or " @ALL "); the flag clears once the send ends. */
    fun sendMessage(uiState: GroupChatUiState) {
        if (uiState.isSending || uiState.isMuted || !uiState.canPost) {
            return
        }
        this.uiState.update { it.copy(isSending = true) }
        state.isSending.value = true
        viewModelScope.launch { GroupchatSendCoroutine(this@GroupchatSendViewModel, 3).invoke(this) }.invokeOnCompletion {
            state.isSending.value = false
            GroupchatTopicsLambda(this, 5).invoke(it)
        }
    }

    /** Uploads the picked image through GroupchatImageUploadWorker; the list loads again once it is posted. */
    fun postImage(context: Context, lifecycleOwner: LifecycleOwner, uri: Uri) {
        val request = OneTimeWorkRequest.Builder(GroupchatImageUploadWorker::class.java)
            .setInputData(Data.Builder().putLong("group_id", groupId).putString("image_uri", uri.toString()).build())
            .build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        uiState.update { it.copy(isSending = true) }
        val workInfo = workManager.getWorkInfoByIdLiveData(request.id)
        // A finished upload reloads the list (GroupchatTopicsLambda kind 3, as the first commit observes it).
        workInfo.observe(lifecycleOwner, FunctionAdapter(1, GroupchatTopicsLambda(this, 3)))
        workInfo.observe(lifecycleOwner, object : Observer<WorkInfo?> {
            override fun onChanged(info: WorkInfo?) {
            if (info != null && info.state.isFinished) {
                workInfo.removeObserver(this)
                uiState.update { it.copy(isSending = false) }
            }
            }
        })
    }

    /** A topic template goes into the input. */
    fun onTemplateSelect(template: String) {
        @Suppress("UNCHECKED_CAST")
        val topics = templateState.value?.template?.topics?.firstOrNull { it.title == template }
        if (topics != null) {
            // The topic is marked used and its text goes in at the cursor.
            GroupchatTopicsLambda(this, 0).invoke(topics)
        } else {
            mentionState.updateSelection(AnnotatedText(template, SelectionRanges.pack(template.length, template.length), 0))
        }
    }

    /** Reports [message] to the server. */
    fun reportMessage(message: GroupchatMessage) {
        GroupchatTopicsLambda(this, 2).invoke(message.messageId)
    }

    /** Asks the list to load the chat again (an image went up). */
    fun reload() {
        requestRefresh()
    }

    /** Deletes [message]: it is hidden at once, and shown again if the server refuses. */
    fun deleteMessage(message: GroupchatMessage) {
        GroupchatTopicsLambda(this, 4).invoke(message.messageId)
    }

    /** Deletes message [messageId] (SuspendTask2 kind 13): it is hidden at once, and shown again if the server refuses. */
    suspend fun deleteMessageById(messageId: String) {
        deletedMessageIds.update { it + messageId }
        repository.deleteMessage(messageId).onFailure { error ->
            deletedMessageIds.update { it - messageId }
            events.emit(messageOf(error))
        }
    }

    /** The list goes to the newest message and follows it again. */
    fun jumpToLatest() {
        val latest = loadedMessages.lastOrNull()?.messageId
        uiState.update { it.copy(latestMessageId = latest, shouldTrackLatestMessage = true, isLatestVisible = true, shouldShowLatestNextMessage = false) }
    }

    /** A message came into view: at the newest one the list follows new messages again. */
    fun onMessageVisible(message: GroupchatMessage) {
        val atLatest = message.messageId == loadedMessages.lastOrNull()?.messageId
        if (atLatest != uiState.value.shouldTrackLatestMessage) {
            uiState.update { it.copy(shouldTrackLatestMessage = atLatest, isLatestVisible = atLatest, shouldShowLatestNextMessage = !atLatest && it.shouldShowLatestNextMessage) }
        }
    }

    /** The list's loaded messages changed. */
    fun onMessagesUpdated(items: List<GroupchatMessage>) {
        val newest = items.lastOrNull()?.messageId
        val previous = loadedMessages.lastOrNull()?.messageId
        loadedMessages = items
        if (newest != null && newest != previous && !uiState.value.shouldTrackLatestMessage) {
            uiState.update { it.copy(shouldShowLatestNextMessage = true) }
        }
    }

    override fun onCleared() {
        if (App.instance.lastPauseTime == groupId) {
            App.instance.lastPauseTime = -1L
        }
    }

    private fun messageOf(error: Throwable): String {
        val fallback = App.instance.getString(R.string.common_error_message)
        return (error as? unnamed.ApiError)?.let { JsonUtils.extractErrorMessageIfExist(it.body, fallback) } ?: fallback
    }

    companion object {
        /** The room's event for a failed load or send: the message the screen shows. */
        @JvmStatic
        fun errorEventFor(owner: GroupchatSendViewModel, error: Throwable): String = owner.messageOf(error)

        /** The same event under the name the report and close job uses. */
        @JvmStatic
        fun errorEvent(owner: GroupchatSendViewModel, error: Throwable): String = owner.messageOf(error)
    }
}
