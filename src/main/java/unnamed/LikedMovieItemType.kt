package unnamed

/** The kinds of row in the liked-movie picker (LikedMovieListItem.type): a movie, the loading footer, the paging-error row. */
enum class LikedMovieItemType {
    LIKED_MOVIE,
    PROGRESS,
    PAGING_ERROR
}

/** The same kinds under the names LikedMovieListItem and LikedMoviePickerActivity use. */
typealias LikedMovieListItemType = LikedMovieItemType
typealias LikedMovieType = LikedMovieItemType
