package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** What SetNotificationStatusSuspend kind 0 (a nested scroll's post-fling step) holds: the scroll's dispatcher. */
class ChannelHolder2(@JvmField val dispatcher: PostFlingDispatcher)

/**
 * Compose's NestedScrollDispatcher.dispatchPostFling in the shape the coroutine body calls it: the consumed and
 * available velocities packed into longs (x in the high 32 bits, y in the low, as Velocity packs them) and the
 * body as the continuation; answers COROUTINE_SUSPENDED while the parents handle the fling.
 */
class PostFlingDispatcher(@JvmField val dispatcher: NestedScrollDispatcher) {
    fun dispatchPostFling(consumed: Long, available: Long, continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { dispatcher.dispatchPostFling(velocityOf(consumed), velocityOf(available)) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }

    private fun velocityOf(packed: Long): Velocity =
        Velocity(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
}
