/*
 * Holds ten tuning floats for a smartphone view. The companion implements Info, supplying the
 * minimum, maximum, step and default instances. toFloatArray flattens any instance into an array.
 */
package tv.quasalia.avatar.kit.config

data class SmartphoneViewConfig(
    val noseSens: Float,
    val moveSmooth: Float,
    val zoomN: Float,
    val zoomSmooth: Float,
    val zoomMin: Float,
    val zoomMax: Float,
    val zoomHysteresis: Float,
    val charWRatio: Float,
    val centerXRatio: Float,
    val eyeYRatio: Float
) : Config {
    companion object : Info<SmartphoneViewConfig> {
        override val min = SmartphoneViewConfig(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        override val max = SmartphoneViewConfig(5f, 1f, 5f, 1f, 3f, 5f, 1f, 10f, 2f, 1f)
        override val step = SmartphoneViewConfig(0.05f, 0.05f, 0.1f, 0.05f, 0.1f, 0.1f, 0.01f, 0.05f, 0.05f, 0.01f)
        override val defaults = SmartphoneViewConfig(0.8f, 0.3f, 1.8f, 0.1f, 0.6f, 1.4f, 0.05f, 1.5f, 1.0f, 0.4f)
    }

    /**
     * The array keeps constructor order, so index 0 is noseSens and index 9 is eyeYRatio, and
     * anything reading the array depends on that order.
     */
    internal fun toFloatArray() = floatArrayOf(
        noseSens, moveSmooth, zoomN, zoomSmooth, zoomMin,
        zoomMax, zoomHysteresis, charWRatio, centerXRatio, eyeYRatio
    )
}
