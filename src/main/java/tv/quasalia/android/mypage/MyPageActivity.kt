package tv.quasalia.android.mypage

/**
 * The my page's shared state as its fragments reach it: the short movie that a
 * PostMovieDetailActivity last handed back.
 */
object MyPageActivity {
    /** The short movie id last handed back; -1 before any. */
    @JvmStatic
    var lastShortMovieId: Long = -1L
        private set

    @JvmStatic
    fun setShortMovieId(id: Long) {
        lastShortMovieId = id
    }
}
