package tv.quasalia.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.SentPurchase
import unnamed.CommentState
import unnamed.PurchaseResult

/**
 * The live viewer's view model (LiveActivitySub's liveViewModel(), version A of the viewer).
 *
 * GUESS: the class is in no file of the tree; written from its callers alone (LiveActivitySub,
 * LiveActivityCollector, LiveActivityEventHandler and the LiveEventEmitter kinds they feed): the
 * comments to show ([events]: LiveEventEmitter kind 0), the items bought with coins and sent gifts
 * ([eventFlows]: kinds 4 and 5), the user ids whose profile opens ([updates]: the default kind),
 * the screen's one-shot events ([actions]: LiveActivityEventHandler mode 0), the collab partner
 * ([uiStateHolder]), the comments to read aloud ([speechComments]) and the live's event
 * ([liveEvent]). The live's socket and room view model (LiveRoomViewModel2, still left out) are
 * what emit into these streams.
 */
class LiveViewModel : ViewModel() {

    /** The collab partner of the live shown, when the streamer is in a collab. */
    data class CollabRemoteInfo(val userId: Long)

    /** The viewer's state as the activity reads it. */
    data class UiState(val collabRemoteInfo: CollabRemoteInfo? = null)

    /** Holds the [UiState] (liveViewModel().uiStateHolder.uiState.value). */
    class UiStateHolder {
        val state = MutableStateFlow(UiState())
        val uiState: StateFlow<UiState> get() = state
    }

    /** The screen's one-shot events (LiveActivitySub.handleUiEvent; it ignores the ones it does not list). */
    interface UiEvent {
        /** Runs FlagAction kind 3 with [flag] in the activity's lifecycle scope. */
        data class FlagEvent(val flag: Boolean) : UiEvent

        /** A flick moved the viewer to another live: the host and session it went to, for the log. */
        data class SwitchLiveByFlickEvent(val first: Long, val second: Long) : UiEvent

        /** The live moved: the viewer opens it again (LiveMigrationManager.migrationLiveActivity). */
        object MigrateLiveEvent : UiEvent

        /** Shows the notice at the top of the screen. */
        object ShowTopNotificationEvent : UiEvent

        /** The user must verify a phone number first: opens SmsVerifyActivity. */
        object OpenSmsVerifyEvent : UiEvent
    }

    /** The two purchase streams: items bought with coins ([primary]) and gifts sent ([secondary]). */
    class EventFlows {
        val primary = MutableSharedFlow<PurchaseResult>(extraBufferCapacity = 16)
        val secondary = MutableSharedFlow<SentPurchase>(extraBufferCapacity = 16)
    }

    val uiStateHolder = UiStateHolder()

    /** The comments to add to the comment list. */
    val events = MutableSharedFlow<LiveComment>(extraBufferCapacity = 64)

    val eventFlows = EventFlows()

    /** The ids of users whose profile the viewer opens (with the host and the current user). */
    val updates = MutableSharedFlow<Long>(extraBufferCapacity = 16)

    val actions = MutableSharedFlow<UiEvent>(extraBufferCapacity = 16)

    /** Set once the live ends or the viewer leaves it: the viewer no longer enters PiP. */
    @JvmField
    var isClosing = false

    /** The live's comments to read aloud (setObserverCommentToSpeech). */
    val speechComments = CommentState()

    /** The event the live takes part in, when it does. */
    val liveEvent = MutableLiveData<LiveEvent?>()
}
