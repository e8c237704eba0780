package unnamed

/**
 * The movie page's seek state (PlayerViewModel.seekState): the seek bar's width in pixels, the
 * position a drag points at and the movie's duration (ms), and whether the user is dragging.
 */
data class SeekState(
    val seekBarWidth: Int = 0,
    val seekPosition: Int = 0,
    val isSeeking: Boolean = false,
    val duration: Int = 0,
)
