package unnamed

/**
 * The movie page's seek state (PlayerViewModel.seekState): whether the page's seek strip takes drags
 * (LiveViewerFlowCollector kind 0 hands it to the seek controller), the movie's duration (ms), the
 * position a drag points at, the seek bar's width in pixels, and whether the user is dragging.
 */
data class LivegameUiState(
    @JvmField val isActive: Boolean = false,
    val duration: Int = 0,
    val seekPosition: Int = 0,
    val seekBarWidth: Int = 0,
    val isSeeking: Boolean = false,
)
