package unnamed

/**
 * The kinds of row in a movie's comment list (MovieCommentListItem.type). MovieCommentAdapter
 * uses the ordinal as the view type: a comment row, the loading footer, the paging-error row.
 */
enum class CommentItemType {
    MOVIE_COMMENT,
    PROGRESS,
    PAGING_ERROR
}
