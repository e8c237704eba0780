/*
 * Carries a plain-text system message placed at timePos in the archive timeline.
 */
package tv.quasalia.service.data.livearchive.comment

import unnamed.JsonName

data class SystemMessage(
        override val kind: LiveArchiveCommentType,
        @JsonName(name = "time_pos") override val timePos: Long,
        val body: String)
    : LiveArchiveComment
