package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.LocalizedMessage
import tv.quasalia.service.data.SpecialGiftProtocol
import tv.quasalia.service.data.collab.CollabLiveRemoteIdentity
import tv.quasalia.util.GiftResourceManager

/*
 * The names the broadcast screen's event collector (LiveRoomEventCollector) and the coroutine that
 * starts its kind 20 (WhitelistUpdateCoroutine kind 0) read, written from those callers.
 */

/**
 * The app-wide events that end the broadcast screen: WhitelistUpdateCoroutine kind 0 collects them
 * into LiveRoomEventCollector kind 20, which finishes the activity on each.
 */
class GlobalEventBus {
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    companion object {
        @JvmField
        val instance = GlobalEventBus()
    }
}

/** What the broadcast screen is asked to show (LiveRoomEventCollector kind 26); ShowProfileEvent is one. */
interface ViewerActionEvent

/** Open the help page in the screen's web dialog. */
object OpenHelpPageEvent : ViewerActionEvent

/** Show the server's message as an error toast. */
class MessageEvent(@JvmField val message: LocalizedMessage?) : ViewerActionEvent

/** Show the success toast. */
object SuccessEvent : ViewerActionEvent

/** The collab partner as the room info names it (LiveBroadcastViewModel.collabRemote). */
class CollabRemote(viewModel: LiveBroadcastViewModel) {
    /** The partner's identity, null while the room has no collab. */
    @JvmField
    val identity: StateFlow<CollabLiveRemoteIdentity?> =
        viewModel.roomInfoFlow.map { (it as LiveRoomInfo).collabLiveInfo?.toIdentity() }
            .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly,
                (viewModel.roomInfoFlow.value as LiveRoomInfo).collabLiveInfo?.toIdentity())
}

/**
 * LiveRoomEventCollector kind 3 (ActionRunnable kind 4's body, a class of its own): the gift box
 * takes the box resource [resourceId] names, following each entry's "fallback" to the first
 * BoxResource entry; the activity's countdown field keeps the requested id (the first commit's ActionRunnable kind 4
 * stores it there too: it is the box the screen has, which showOnceOnUi waits for). An id already kept is skipped.
 */
class BoxResourceRunnable(private val activity: LiveBroadcastActivity2, private val resourceId: Int) : Runnable {
    override fun run() {
        if (activity.countdown == resourceId) return
        var id = resourceId
        var config: ExplosionConfig? = null
        while (config == null) {
            val json = GiftResourceManager.getInstance().getJsonObject(id)
            if (BaseGiftProtocol.isValid(json) && json.optInt("type") == BaseGiftProtocol.MetaType.BoxResource.id) {
                config = ExplosionConfig(json, id)
            } else {
                val fallback = json.optInt("fallback")
                if (fallback <= 0 || fallback == id) return
                id = fallback
            }
        }
        val container = activity.binding.giftBoxContainer
        container.boxResource = config
        // GUESS (SwitchRunnable2 kind 24, the posted step, holds another job): the box shows the
        // resource's own box at once.
        container.post { container.findBox(-1)?.let { container.eventManager?.setLevelBox(it) } }
        activity.countdown = resourceId
    }
}

/**
 * LiveRoomEventCollector kind 7 (SwitchRunnable3 kind 22's body, a class of its own): the special
 * gift plays on the screen's special gift player from its start, and the overlay goes back to z 0.
 */
class SpecialGiftRunnable(private val activity: LiveBroadcastActivity2, private val gift: SpecialGiftProtocol) : Runnable {
    override fun run() {
        activity.specialGiftPlayer.play(activity, gift, 0L)
        activity.binding.overlayComposeView.z = 0.0f
    }
}

/**
 * WhitelistUpdateCoroutine kind 1's target: the broadcast model's collab end. No server path for it
 * is in any file; the model's collab info clears, as when the other side ends it (handleCollabEnd).
 */
class CollabEndCall(private val viewModel: LiveBroadcastViewModel) {
    suspend fun execute() {
        viewModel.collabInfoFlow.value = null
    }
}

val LiveBroadcastViewModel.collabEndRequest: CollabEndCall
    get() = CollabEndCall(this)
