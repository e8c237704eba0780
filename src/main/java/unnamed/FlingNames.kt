package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

/*
 * Names ArchiveRequestCoroutine's fling kind uses (a scrollable's fling through the nested scroll
 * chain: the parents pre-consume, the scrollable flings what remains, the parents post-consume what
 * it left): velocities packed as Longs, x in the high 32 bits and y in the low.
 */

/** A packed velocity, boxed. */
class PackedValue(@JvmField val packed: Long) {
    companion object {
        /** [first] minus [second], component-wise. */
        @JvmStatic
        fun combine(first: Long, second: Long): Long =
            pack(unpackX(first) - unpackX(second), unpackY(first) - unpackY(second))

        @JvmStatic
        fun pack(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun unpackX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic
        fun unpackY(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        @JvmStatic
        fun of(velocity: Velocity): PackedValue = PackedValue(pack(velocity.x, velocity.y))

        @JvmStatic
        fun velocity(packed: Long): Velocity = Velocity(unpackX(packed), unpackY(packed))
    }
}

/** The nested scroll chain's fling passes over packed velocities. */
class FlingDispatcher(private val dispatcher: NestedScrollDispatcher) {
    /** The parents' share of [available] before the fling. */
    suspend fun preConsume(available: Long): PackedValue =
        PackedValue.of(dispatcher.dispatchPreFling(PackedValue.velocity(available)))

    /** The parents' share of what the fling [left], after it consumed [consumed]. */
    suspend fun postConsume(consumed: Long, left: Long): PackedValue =
        PackedValue.of(dispatcher.dispatchPostFling(PackedValue.velocity(consumed), PackedValue.velocity(left)))
}

/** A scrollable that flings: its nested scroll chain, and the fling of a velocity that answers what is left of it. */
interface ConsumptionHandler {
    val dispatcher: FlingDispatcher

    suspend fun consume(available: Long): PackedValue
}
