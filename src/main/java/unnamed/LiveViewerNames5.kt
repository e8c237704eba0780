package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import tv.quasalia.android.LiveActivitySub
import tv.quasalia.android.liveviewcomponent.LiveTopNotification
import tv.quasalia.service.data.GiftCommentProtocol
import tv.quasalia.service.data.User
import tv.quasalia.util.DialogUtils
import tv.quasalia.viewmodel.livebattle.LiveBattleViewModel
import kotlin.coroutines.Continuation

/*
 * Names of the live viewer (LiveActivitySub) in package unnamed, fifth part: what its one-shot
 * event collectors (LiveActivityCollector, LiveActivityEventHandler, LiveEventEmitter) and its gift
 * sending use. GUESS: none of these is in a file of the tree; each is written from the line that
 * uses it, in its plainest working form.
 */

/** LiveActivityEventHandler mode 1's events (handleLiveBattleUiEvent(LiveBattleViewModel$UiEvent)). */
typealias LiveBattleUiEvent = LiveBattleViewModel.UiEvent
typealias ShowMegaphoneDialogEvent = LiveBattleViewModel.UiEvent.ShowMegaphoneDialogEvent
typealias ShowContributorRankingEvent = LiveBattleViewModel.UiEvent.ShowContributorRankingEvent

/**
 * The viewer's state beside the live (liveStateViewModel()): the system message for the comment
 * list ([uiState], LiveActivityCollector kind 2), the error messages to show (kind 3) and the coin
 * shortages that open the coin purchase dialog while the viewer is resumed (kind 4).
 */
class LiveStateViewModel : ViewModel() {
    val uiState = MutableStateFlow(LiveSystemState())
    val messages = MutableSharedFlow<String?>(extraBufferCapacity = 16)
    val lackCoin = MutableSharedFlow<User>(extraBufferCapacity = 1)
}

/**
 * The viewer's state: the system message to add to the comment list, when there is one, and whether a
 * dialog of the live (the finish dialog) is over the screen.
 */
data class LiveSystemState(val systemMessage: String? = null, val isDialogShown: Boolean = false)

/** LiveActivityCollector kind 2: a system message goes to the comment list. */
class LiveActivityStateCollector(private val activity: LiveActivitySub) : FlowCollector<LiveSystemState> {
    override suspend fun emit(value: LiveSystemState) {
        value.systemMessage?.let { activity.binding.commentListView.addSystemMessage(it) }
    }
}

/** LiveActivityCollector kind 4 (while resumed): a coin shortage opens the coin purchase dialog for the viewer. */
@Suppress("UNUSED_PARAMETER")
class LiveActivityResumedCollector(private val activity: LiveActivitySub, kind: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.liveStateViewModel().lackCoin.collect { user ->
            DialogUtils.show(activity, BillingDialogFactory.newBillingDialog(user), "BillingDialogFragment")
        }
    }
}

/** FlagEvent's action (kind 3): the flag locks the viewer upright or frees its rotation (LiveEventEmitter kind 1). */
@Suppress("UNUSED_PARAMETER")
class FlagAction(kind: Int, private val activity: LiveActivitySub, continuation: Continuation<*>?, private val flag: Boolean) {
    suspend operator fun invoke() {
        LiveEventEmitter(activity, 1).emit(flag)
    }
}

/** Runs [action] in the activity's lifecycle scope (kind 16). */
@Suppress("UNUSED_PARAMETER")
fun LifecycleLaunchBlock(activity: LiveActivitySub, action: FlagAction, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    action()
}

/** The notice at the top of the viewer (ShowTopNotificationEvent). */
object TopNotificationRequest

/** Shows a [TopNotificationRequest] in its notification view. */
class TopNotificationController(private val view: LiveTopNotification) {
    fun show(request: TopNotificationRequest) {
        view.verifyEvents.trySend(request)
    }
}

val LiveTopNotification.controller: TopNotificationController get() = TopNotificationController(this)

/** The live battle's megaphone dialog, one viewer's part: the megaphone card (ComposeLambda4 kind 13's MegaphoneDialog). */
typealias LiveBattleMegaphoneIndividualDialog = MegaphoneDialog

/** The live battle's contributor ranking of a target user (its arguments: isBroadcast, hostUserId, targetUserId). */
class LiveBattleContributorRankingBottomSheet : DialogFragment()

/**
 * GiftCommentQueue's base: [buffer], its [listener] and the priority [threshold] at or above which a
 * gift comment shows at once (LiveEventEmitter kind 5). Written from GiftCommentQueue and
 * LiveEventEmitter; the build's CommentQueueBase is GiftCommentQueue2's, another one.
 */
abstract class GiftCommentQueueBase : RankStore() {
    @JvmField val buffer = ArrayList<GiftCommentProtocol>()
    @JvmField var listener: CommentQueueListener? = null
    @JvmField var threshold = 0

    /** The streamer's gift controls (the live entry sets them). */
    @JvmField var host: LivegameHost? = null

    /** As the comment list's gift store: the batches of [drain] until none is left, and [clearAll] on a new entry. */
    override fun drainAll(): List<GiftCommentProtocol> {
        val drained = ArrayList<GiftCommentProtocol>()
        while (true) {
            drained.addAll(drain() ?: return drained)
        }
    }

    override fun reset() = clearAll()

    abstract override fun poll(): GiftCommentProtocol?
    abstract fun hasReady(): Boolean
    abstract fun drain(): ArrayList<GiftCommentProtocol>?
    abstract fun setCapacity(capacity: Int)
    abstract fun clearAll()
}

/** Told each gift comment GiftCommentQueue hands out. */
fun interface CommentQueueListener {
    fun onProtocol(protocol: GiftCommentProtocol?)
}

/** The viewer's gift comment board (binding.giftBoard): [setPosition] scrolls it to a row. */
class LiveGiftBoardView(context: Context, attrs: AttributeSet?) : androidx.recyclerview.widget.RecyclerView(context, attrs) {
    fun setPosition(position: Int) = scrollToPosition(position)
}

/** Posted on the app's event bus when the signed-in user's coins changed (LiveEventEmitter kind 4). */
class UserUpdatedEvent

/** LiveEventEmitter kind 4's load of a bought gift in the room's scope (kind 0): the room sends it over the comment socket. */
@Suppress("UNUSED_PARAMETER")
class StreamLoadSuspendLambda(private val viewModel: LiveRoomViewModel, private val purchaseId: Long, continuation: Continuation<*>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendBoughtGift(purchaseId)
    }
}
