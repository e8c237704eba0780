/*
 * Fields every archive comment exposes: its kind and time position.
 */
package tv.quasalia.service.data.livearchive.comment

interface LiveArchiveComment {
    val kind: LiveArchiveCommentType
    val timePos: Long
}
