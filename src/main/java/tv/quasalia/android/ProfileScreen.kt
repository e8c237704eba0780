package tv.quasalia.android

/**
 * The movie page's loads as its click listener ActionClickListener calls them: the movie from the page's
 * arguments, or the movie's user info again. MoviePlayerFragment is the page (MovieGiftDialogFragment calls
 * its loadUserInfo the same way).
 */
interface ProfileScreen {
    fun loadMovieFromArguments()

    fun loadUserInfo(force: Boolean)
}
