package unnamed

/**
 * A zoomable view's transform as StreamStartSuspendLambda resets and stops it: an animated
 * [scale] and [offset], the settled offset ([setOffset], a packed Offset) and whether a gesture is
 * active ([setActive]). The class that implements it is in no file of the tree.
 */
abstract class TransformState(@JvmField val scale: AnimatedValue, @JvmField val offset: AnimatedValue) {
    abstract fun setOffset(packedOffset: Long)

    abstract fun setActive(active: Boolean)
}
