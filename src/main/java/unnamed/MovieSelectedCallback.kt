package unnamed

import tv.quasalia.service.data.Movie

/** Told which movie a list row picked (the movie list holder's selection delegate, MultiTypeDelegate's onMovieSelected kind). */
fun interface MovieSelectedCallback {
    fun onMovieSelected(movie: Movie)
}
