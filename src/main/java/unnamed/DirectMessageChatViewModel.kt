/*
 * Holds the state of a one-to-one direct-message chat: a MutableStateFlow of MessageListData
 * published through uiState, a paged message list merged with locally held sent and received
 * message maps, and a buffered channel of one-time events. Coroutines launched in init and in
 * retryLoad run in viewModelScope and work on this shared state, so they stop when the view model
 * is cleared.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.quasalia.service.data.directmessage.DirectMessage
import tv.quasalia.viewmodel.directmessage.DirectMessageUser

class DirectMessageChatViewModel(
    myUserId: Long,
    userId: Long,
    userName: String?,
    userImage: String?,
    var targetUserId: Long?,
    val onSend: ItemListHolder,
    val onError: ItemListHolder,
    val messageRepository: DirectMessageDataSource,
    val userRepository: GridItem,
) : BaseViewModel() {
    var currentRoom: ChatRoomState? = null

    /** The screen's one-time events (FlowCollectTask cases 2 and 3). */
    sealed interface Event {
        data object ShowReplyEditor : Event
        data object MessageSent : Event
    }

    init {
        // The user lookup task is launched only when the name or the image was not supplied;
        // otherwise the values passed in are used as they are.
        if (userName == null || userImage == null) {
            viewModelScope.launch(block = ChatUserTask(this, userId, null, 5))
        }

        viewModelScope.launch(block = ChatStateObserver(this, null, 0))

        viewModelScope.launch(block = ChatStateObserver(this, null, 1))
    }

    /**
     * A missing name or image starts out as an empty string, and lastReadMessageId starts at -1
     * before any message is marked read.
     */
    val state = MutableStateFlow(
        MessageListData(
            myUserId = myUserId,
            user = DirectMessageUser(
                id = userId,
                name = userName ?: "",
                profileImageUrl = userImage ?: ""
            ),
            userSendable = false,
            mySendable = false,
            freeSendableCount = 0,
            lastReadMessageId = -1L,
            requestLoadState = RequestLoadState.Idle,
            isShowSentAnimation = false
        )
    )
    val uiState = StateFlowWrapper(state)

    /**
     * cachedIn(viewModelScope) shares the loaded pages between collectors and keeps them while the
     * view model lives; each page holds 50 items, the first load included.
     */
    private val pagingFlow = Pager(
        config = PagingConfig(
            pageSize = 50,
            initialLoadSize = 50,
        ),
        pagingSourceFactory = BoundProducer(this, 29),
    ).flow.cachedIn(viewModelScope)

    val sentMessages = MutableStateFlow<Map<Long, DirectMessage>>(emptyMap())
    val receivedMessages = MutableStateFlow<Map<Long, DirectMessage>>(emptyMap())
    /**
     * combine emits only after every source has emitted once; both maps start as emptyMap, so the
     * first paging emission is enough to produce a list, and any later change to either map
     * produces a new one.
     */
    val messageList = combine(
        pagingFlow,
        sentMessages,
        receivedMessages,
        ChatListCombiner(4, null)
    )

    /**
     * BUFFERED gives the channel a fixed buffer, so sends do not suspend until it is full;
     * receiveAsFlow hands each event to only one collector.
     */
    val eventChannel = Channel<Any>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    // 읽지 않은 메시지만 반환하고, 실패 시 로그를 남기고 null 반환
    suspend fun loadUnreadMessage(messageId: Long): DirectMessage? =
        messageRepository.getDetail(messageId)
            .onFailure { ErrorLogger.log(it, null) }
            .map { detail -> if (!detail.isRead) detail.directMessage else null }
            .getOrNull()

    fun retryLoad() {
        // requestLoadState is reset to Idle before the reload task is launched, so the screen
        // leaves its previous load state first.
        state.update { it.copy(requestLoadState = RequestLoadState.Idle) }
        viewModelScope.launch(block = ChatReloadTask(this, null))
    }
}
