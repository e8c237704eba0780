/*
 * Holds the smoothing factors, close thresholds, mouth deadband and rotation chatter angle for
 * face-state tracking. The companion's Info supplies per-field ranges, steps and defaults.
 * toFloatArray flattens the fields into a seven-slot float array in constructor order.
 */
package tv.quasalia.avatar.kit.config

/** Face state smoothing and threshold tunables. */
data class FaceStateConfig(
    val landmarkSmooth: Float,
    val eyeChatterSmooth: Float,
    val mouthChatterSmooth: Float,
    val eyeCloseThreshold: Float,
    val mouthCloseThreshold: Float,
    val mouthCloseDeadband: Float,
    val rotationChatterDeg: Float,
) : Config {
    companion object : Info<FaceStateConfig> {
        override val min = FaceStateConfig(0f, 0f, 0f, 0f, 0f, 0f, 0f)
        /**
         * Most fields are bounded to 0..1. mouthCloseDeadband is capped at 0.3 and
         * rotationChatterDeg at 10.
         */
        override val max = FaceStateConfig(1f, 1f, 1f, 1f, 1f, 0.3f, 10f)
        override val step = FaceStateConfig(0.05f, 0.01f, 0.05f, 0.01f, 0.05f, 0.01f, 0.1f)
        /**
         * Named arguments tie each default to its field, so reordering the constructor cannot
         * shift values.
         */
        override val defaults = FaceStateConfig(
            landmarkSmooth = 0.45f,
            eyeChatterSmooth = 0.71f,
            mouthChatterSmooth = 0.2f,
            eyeCloseThreshold = 0.2f,
            mouthCloseThreshold = 0.15f,
            mouthCloseDeadband = 0.08f,
            rotationChatterDeg = 0.5f,
        )
    }

    /**
     * The slot order matches the constructor order. Consumers of the array rely on this fixed
     * position for each field.
     */
    internal fun toFloatArray() = floatArrayOf(
        landmarkSmooth, eyeChatterSmooth, mouthChatterSmooth,
        eyeCloseThreshold, mouthCloseThreshold, mouthCloseDeadband,
        rotationChatterDeg,
    )
}
