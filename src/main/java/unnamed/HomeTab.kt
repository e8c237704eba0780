package unnamed

/**
 * The HOME tab's pages, in pager order (the ordinal is the page index): the recommended movies and
 * the movies of followed users. HomeFragment's screen mode; FragmentCallbacks names it PlayerMode and
 * DispatchingLambda kind 22 (an empty follow list falls back to RECOMMEND) TabType.
 */
enum class HomeTab {
    RECOMMEND,
    FOLLOW
}
