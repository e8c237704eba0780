package tv.quasalia.service.data.movie

import unnamed.CommentItemType

/**
 * 動画コメントリストアイテム
 * */
data class MovieCommentListItem(
    var type: CommentItemType = CommentItemType.PAGING_ERROR,
    var comment: MovieComment? = null
)
