/*
 * Backs a sheet that composes either a direct message to one user or a thanks message to several
 * users. The init block seeds one MutableStateFlow from the SavedStateHandle. refreshState then
 * loads the create options into it, and sendMessage runs one of two suspend senders. Each sender
 * reads the state once and reports only through the event channel: SendFailed on error, otherwise
 * its result event followed by DismissError.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import tv.quasalia.service.data.MyCoin
import tv.quasalia.service.data.directmessage.DirectMessageCreateOptions
import tv.quasalia.service.data.directmessage.DirectMessageType
import tv.quasalia.service.data.directmessage.NewDirectMessageInfo
import tv.quasalia.service.data.directmessage.ThanksMessageSentUsers
import tv.quasalia.viewmodel.directmessage.DirectMessageUser
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

class DirectMessageCreateViewModel constructor(
        user: DirectMessageUser,
        val args: SavedStateHandle,
        val threadId: Long,
        val sentUsers: List<Long>,
        val isThanksMode: Boolean,
        val isLimited: Boolean,
        val repository: VideoController,
        val repositoryCallbacks: PlaylistController,
) : BaseViewModel() {

    val uiState: MutableStateFlow<DirectMessageCreateState>
    val uiStateFlow: ReadOnlyState
    val eventChannel: Channel<Any?>
    val events: EventFlow

    init {
        val message = args.get<String>("message")
        // Missing saved values fall back to defaults: no message, price index 0 and background id
        // -1.
        val selectedPriceIndex = args.get<Int>("selectedPriceIndex") ?: 0
        val selectedBackgroundId = args.get<Long>("selectedBackgroundId") ?: -1L

        // Coins start at zero and both option lists start empty until refreshState loads the
        // options.
        uiState = MutableStateFlow(
                DirectMessageCreateState(
                        user,
                        myCoin = MyCoin(0, 0),
                        backgrounds = DirectMessageCreateOptions(priceOptions = emptyList(), backgroundOptions = emptyList()),
                        isThanksMode = isThanksMode,
                        isLimited = isLimited,
                        message = message,
                        selectedPriceIndex = selectedPriceIndex,
                        selectedBackgroundId = selectedBackgroundId,
                        sendState = SendIdle
                )
        )
        uiStateFlow = ReadOnlyState(uiState)
        // BUFFERED lets the senders emit without waiting for a collector. receiveAsFlow hands each
        // event to only one collector, so an event is not replayed to a second observer.
        eventChannel = Channel(Channel.BUFFERED)
        events = eventChannel.receiveAsFlow()
    }

    private suspend fun sendDirectMessageAsync() {
        val currentState = uiStateFlow.source.value
        val repository = repositoryCallbacks
        // Only a Billed type passes its price, so a Billed price of 300 sends 300; every other
        // type sends null.
        val price = (currentState.type() as? DirectMessageType.Billed)?.price
        val result = repository.createDirectMessage(
                currentState.user.relationshipId,
                currentState.background.id,
                price,
                currentState.message
        )
        // Errors never escape this method: they are logged and sent as SendFailed, whose message
        // is set only for an ApiError and is null otherwise.
        val error = result.exceptionOrNull()
        if (error != null) {
            logError(error, null)
            val errorMessage = (error as? ApiError)?.displayMessage()
            eventChannel.send(SendFailed(errorMessage))
            return
        }
        val info: NewDirectMessageInfo = result.getOrThrow()
        // The result event goes out before DismissError, so a collector sees them in that order.
        eventChannel.send(SentMessage(info))
        eventChannel.send(DismissError)
    }

    /**
     * Uses the same error and event handling as sendDirectMessageAsync, with the thread, the user
     * ids and the message text as the request.
     */
    private suspend fun sendThanksMessageAsync(threadId: Long, userIds: List<Long>) {
        val currentState = uiStateFlow.source.value
        val repository = repositoryCallbacks
        val result = repository.sendThanksMessages(threadId, userIds, currentState.message)
        val error = result.exceptionOrNull()
        if (error != null) {
            logError(error, null)
            val errorMessage = (error as? ApiError)?.displayMessage()
            eventChannel.send(SendFailed(errorMessage))
            return
        }
        val users: ThanksMessageSentUsers = result.getOrThrow()
        eventChannel.send(SentThanks(users))
        eventChannel.send(DismissError)
    }

    /** The state the sheet writes (its message, price and design picks, its send state). */
    val mutableState: MutableStateFlow<DirectMessageCreateState> get() = uiState

    /** Where the sheet keeps its message, price index and design id over a recreation (read back in init). */
    val savedState: SavedStateHandle get() = args

    /**
     * Sends what the sheet holds: thanks to sentUsers in threadId when isLimited (the thanks editor),
     * otherwise a direct message to the user.
     */
    fun sendMessage() {
        // Runs in viewModelScope, so a send in progress is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            if (isLimited) sendThanksMessageAsync(threadId, sentUsers) else sendDirectMessageAsync()
        }
    }

    /**
     * Resets sendState to SendIdle and loads what the sheet offers (the sheet's onCreate): the create
     * options (designs and prices), or the thanks message's design when isLimited. A failed load keeps
     * what the state holds.
     */
    fun refreshState() {
        val status = SendIdle
        // Retries compareAndSet until no other write came between the read and the write, so
        // fields changed meanwhile are kept and only sendState is reset.
        while (true) {
            val value = uiState.value
            if (uiState.compareAndSet(value, value.copy(sendState = status))) break
        }
        viewModelScope.launch {
            repository.createOptions(isLimited).onSuccess { options ->
                uiState.update { it.copy(backgrounds = options) }
            }.onFailure { logError(it, null) }
        }
    }
}
