package unnamed

/**
 * Told by GiftBoxContainer when the shown box changes and when the explosion's drawn size
 * (the box view's size times the current style's scale) changes.
 */
interface ExplosionListener {
    fun onBoxChanged()

    fun onExplosionSizeChanged(width: Float, height: Float)
}
