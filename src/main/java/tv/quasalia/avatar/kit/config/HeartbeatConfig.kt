/*
 * Holds heartbeat speed and height as percentages, both ranging 0..80 in 0.1 steps. toFloatArray
 * packs them speed first.
 */
package tv.quasalia.avatar.kit.config

/** Heartbeat tunables. */
data class HeartbeatConfig(
    val speedPct: Float,
    val heightPct: Float,
) : Config {
    companion object : Info<HeartbeatConfig> {
        override val min = HeartbeatConfig(0f, 0f)
        override val max = HeartbeatConfig(80f, 80f)
        override val step = HeartbeatConfig(0.1f, 0.1f)
        override val defaults = HeartbeatConfig(0f, 0.5f)
    }

    fun toFloatArray() = floatArrayOf(speedPct, heightPct)
}
