/*
 * Holds eight depth tunables, one per facial region. The companion's Info values give each field's
 * minimum, maximum, step and default. toFloatArray flattens the fields into a float array in
 * constructor order.
 */
package tv.quasalia.avatar.kit.config

/** Depth tunables. */
data class DepthConfig(
    val forehead: Float,
    val outline0: Float,
    val cheekMid: Float,
    val chin: Float,
    val brow: Float,
    val noseTip: Float,
    val eyeSocket: Float,
    val mouth: Float,
) : Config {
    companion object : Info<DepthConfig> {
        override val min = DepthConfig(-1f, -1f, -1f, -1f, -1f, -1f, -1f, -1f)
        /**
         * The first four fields reach 2, while the last four stop at 1. All share the minimum of
         * -1.
         */
        override val max = DepthConfig(2f, 2f, 2f, 2f, 1f, 1f, 1f, 1f)
        override val step = DepthConfig(0.01f, 0.01f, 0.01f, 0.01f, 0.01f, 0.01f, 0.01f, 0.01f)
        override val defaults = DepthConfig(0f, 0.05f, 0.04f, 0.03f, 0.1f, 0.06f, -0.1f, -0.2f)
    }

    /**
     * The slot order follows the constructor. Reordering either one changes which value lands in
     * each array index.
     */
    internal fun toFloatArray() = floatArrayOf(
        forehead, outline0, cheekMid, chin, brow, noseTip, eyeSocket, mouth,
    )
}
