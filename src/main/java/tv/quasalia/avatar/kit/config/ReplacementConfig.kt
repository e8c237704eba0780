package tv.quasalia.avatar.kit.config

/** Replacement-image flags (closed-eye + closed-mouth + sub pose active). */
data class ReplacementConfig(
    val closedEyeEnabled: Boolean = true,
    val closedMouthEnabled: Boolean = false,
    val subPoseActive: Boolean = false,
) : Config {
    /**
     * Only closed-eye replacement starts enabled. Boolean flags have no range, so this is not an
     * Info.
     */
    companion object { val defaults = ReplacementConfig() }
}
