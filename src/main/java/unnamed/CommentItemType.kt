package unnamed

/**
 * The kinds of row in a movie's comment list (MovieCommentListItem.type). MovieCommentAdapter
 * uses the ordinal as the view type: a comment row, the paging-error row (the holder it gives a
 * retry action), the loading footer; the app's other row kinds (ListItemType, PagingItemType) put
 * PAGING_ERROR before PROGRESS too.
 */
enum class CommentItemType {
    MOVIE_COMMENT,
    PAGING_ERROR,
    PROGRESS
}
