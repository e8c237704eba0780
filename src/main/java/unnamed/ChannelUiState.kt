package unnamed

/**
 * ChannelFlowHolder's state (the sign-up V-Live mode step): [pendingResult] is the picked mode
 * (null until one is picked), [sent] is true while the pick is being saved.
 */
data class ChannelUiState(@JvmField val pendingResult: Boolean?, @JvmField val sent: Boolean) {
    companion object {
        /** copy as compiled Java calls it: mask bit 1 keeps [pendingResult], bit 2 keeps [sent]. */
        @JvmStatic
        fun copy(state: ChannelUiState, pendingResult: Boolean?, sent: Boolean, mask: Int): ChannelUiState =
            state.copy(
                pendingResult = if (mask and 1 != 0) state.pendingResult else pendingResult,
                sent = if (mask and 2 != 0) state.sent else sent,
            )
    }
}
