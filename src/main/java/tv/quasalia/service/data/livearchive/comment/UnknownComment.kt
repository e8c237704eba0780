/*
 * Singleton comment of kind UNKNOWN; its timePos is fixed at -1.
 */
package tv.quasalia.service.data.livearchive.comment

data object UnknownComment: LiveArchiveComment {
    override val kind: LiveArchiveCommentType = LiveArchiveCommentType.UNKNOWN
    override val timePos: Long = -1
}
