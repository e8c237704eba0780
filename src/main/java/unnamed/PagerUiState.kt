package unnamed

/**
 * What the movie pager (MoviePagerFragment) shows besides its pages: whether it is loading or
 * loaded, the error code of a failed load (0 for none) and what a tap on the error retries.
 */
data class PagerUiState(
    val isLoading: Boolean,
    val isLoaded: Boolean,
    val errorCode: Int,
    val retryFunction: () -> Unit,
)
