package unnamed

import androidx.lifecycle.MutableLiveData
import tv.quasalia.android.MirroringBroadcastActivity
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.LiveViewerInfo
import tv.quasalia.util.GiftResourceManager

// Names MirroringEventHandler (the mirroring view model's observers of the bound service) uses that no
// file of the tree holds, written from its lines in their plainest working form.

/** The broadcast's stream as the view model knows it (MirroringEventHandler kind 3: STREAMING once on air). */
enum class StreamStatus { STREAMING }

/**
 * The service's viewing-duration counter as MirroringEventHandler kind 2 sets it: the broadcast (the
 * broadcaster's user id) its time is counted under. The counter's reports (ViewingDurationTracker) are
 * left out of the build.
 */
class AppSettings {
    var broadcastId: Long? = null
}

/** The viewers of the broadcast as the room last listed them (MirroringEventHandler kind 8). */
class ViewerInfoHandler {
    @JvmField val viewers = MutableLiveData<LiveViewerInfo>()

    fun handle(info: LiveViewerInfo) = viewers.postValue(info)
}

/**
 * The room's gift box resource (MirroringEventHandler kind 11; ActionRunnable kind 10's body, cut at
 * this line: ActionRunnable's other kinds can't be built). The resource id is looked up in the gift
 * resources; a resource that is no box resource falls back to its "fallback" one, three steps at most.
 * The gift box takes it unless it already holds it.
 */
class MirroringBoxResourceUpdate(private val resourceId: Int, private val activity: MirroringBroadcastActivity) : Runnable {
    override fun run() {
        val config = boxResource(resourceId) ?: return
        val box = activity.binding.giftBoxView
        if (box.boxResource != config) box.boxResource = config
    }

    private fun boxResource(id: Int): ExplosionConfig? {
        var current = id
        repeat(4) {
            val json = GiftResourceManager.getInstance().getJsonObject(current)
            if (BaseGiftProtocol.isValid(json) && json.optInt("type") == BaseGiftProtocol.MetaType.BoxResource.id) {
                return ExplosionConfig(json, current)
            }
            val fallback = json.optInt("fallback")
            if (fallback <= 0 || fallback == current) return null
            current = fallback
        }
        return null
    }
}

/**
 * The mirroring screen's gift dispatcher (its giftManagerHelper): viewers' L1 gifts are queued and their
 * shares fall on the screen's gift layer, a sprite a share (GUESS: the sprite's image is in no file of
 * the tree; the physics controller draws its plain one).
 */
fun mirroringGiftDispatcher(activity: MirroringBroadcastActivity): GiftDispatcher =
    GiftDispatcher(EventBus2()).also {
        it.initialize { _, count, _ ->
            repeat(count) { activity.physicsController.addGift(activity.giftObjectPool.obtain(null, true)) }
        }
    }
