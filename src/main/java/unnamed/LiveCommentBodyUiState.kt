package unnamed

/**
 * A live comment's body as the comment rows show it: its text and the base URI that its links
 * resolve against (ArchiveCommentComposables names the same state CommentBodyUiState(body,
 * baseUri); SwitchLambda5 builds it as CommentBodyState(body, uri, ..., mask 12), whose two
 * defaulted parameters no caller reads: not written).
 */
data class LiveCommentBodyUiState(
    @JvmField val body: String?,
    @JvmField val baseUri: String?,
)
