package unnamed

/** The kinds of row in a movie list (MovieListItem.type): a movie, the loading footer, the paging-error row. */
enum class MovieListItemType {
    THUMBNAIL,
    PROGRESS,
    PAGING_ERROR
}

/** The same kinds under the name FullScreenMovieGridView uses. */
typealias MovieItemType = MovieListItemType
