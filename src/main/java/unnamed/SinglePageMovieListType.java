package unnamed;

/**
 * Which list a single-page movie player scrolls through (intent extra "singlePageMovieListType"):
 * the one movie only, the other movie list, or the other movie thumbnail list (AppPreferences
 * otherMovieList / otherMovieThumbnailList).
 */
public enum SinglePageMovieListType {
    ONE_MOVIE,
    OTHER_MOVIE_LIST,
    OTHER_MOVIE_THUMBNAIL_LIST
}
