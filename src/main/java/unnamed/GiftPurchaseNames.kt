package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import tv.quasalia.service.data.SentPurchase
import kotlin.coroutines.Continuation

/*
 * Names of the viewer's gift purchase (GiftPurchaseCallback, the answer of BaseLiveActivity.postGift). GUESS: none
 * of these is in a file of the tree; each is written from the lines that use it, in its plainest working form.
 */

/**
 * The viewer's queue of bought L1 gifts (BaseLiveActivity.normalGiftQueue): a consumed purchase goes to the live's
 * room over its comment socket, on [handler]'s thread in the order the purchases were posted.
 */
class NormalGiftQueue(private val room: LiveRoomViewModel) {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** The L1 gift of purchase [purchaseId] is sent to the room ([count] is the purchase's own count). */
    @Suppress("UNUSED_PARAMETER")
    fun consume(purchaseId: Long, count: Int) = room.sendBoughtGift(purchaseId)
}

/** Consumes [count] of L1 gift purchase [purchaseId] from [queue] (posted to the queue's handler). */
class QueueConsumeTask(private val queue: NormalGiftQueue, private val purchaseId: Long, private val count: Int) : Runnable {
    override fun run() = queue.consume(purchaseId, count)
}

/**
 * The viewer's sent purchases (super comments, stamps, medium, special and ad bonus gifts): each goes to the viewer's
 * sent gifts ([sent]: the live's view model's, which LiveActivityCollector hands to LiveEventEmitter kind 5), and a
 * registered one goes to the live's room ([room]) over its comment socket while the viewer is still in the live it
 * was bought for.
 */
class SentPurchaseViewModel : ViewModel() {
    var sent: MutableSharedFlow<SentPurchase>? = null
    var room: LiveRoomViewModel? = null

    fun addSentPurchase(purchase: SentPurchase) {
        sent?.tryEmit(purchase)
    }

    /** Registers purchase [purchaseId] of live [streamKey] (made at [created] by [userId] for [coins] coins) with the room. */
    @Suppress("UNUSED_PARAMETER")
    fun register(streamKey: Long, purchaseId: Long, userId: Long, coins: Int, created: Long) {
        val room = room ?: return
        if (room.live.value?.sessionId == streamKey) room.sendBoughtGift(purchaseId)
    }
}

/** GiftPurchaseCallback's registration of a sent purchase in the view model's scope. */
@Suppress("UNUSED_PARAMETER")
class RegisterSentPurchaseJob(
    private val viewModel: SentPurchaseViewModel, private val streamKey: Long, private val purchaseId: Long,
    private val userId: Long, private val coins: Int, private val created: Long, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.register(streamKey, purchaseId, userId, coins, created)
}

/** The broadcaster's karaoke as the viewer's overlay knows it: a song plays while the karaoke message names one. */
class KaraokeState {
    @JvmField
    var isPlaying = false
}
