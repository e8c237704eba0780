package unnamed

/** Movies by id, as Movie.toMoviesMap builds them (androidx LongSparseArray). */
typealias MovieMap = androidx.collection.LongSparseArray<tv.quasalia.service.data.Movie>
