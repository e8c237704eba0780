package unnamed

import androidx.compose.runtime.Composer

/**
 * A live comment's text as CommentPreviewKt.renderCommentText draws it: the [text], the viewer's [mentionName]
 * (each whole-word "@name" tag in the text is drawn as a label, MentionLabelContent) and the colours: [color] of the
 * text and [labelColor] of the mention label's text (0: the theme's content colour). (GUESS: no file builds it; its
 * members are the ones the preview reads.)
 */
class CommentTextUiState(
    @JvmField val text: String,
    @JvmField val mentionName: String?,
    private val color: Long,
    private val labelColor: Long,
) : LabelProvider {
    /** The mention tag as the text holds it. */
    fun mentionTag(): String = "@$mentionName"

    fun textColor(composer: Composer): Long = if (color != 0L) color else contentColor(composer)

    override fun resolve(composer: Composer): Long = if (labelColor != 0L) labelColor else contentColor(composer)

    private fun contentColor(composer: Composer): Long = composer.consume(androidx.compose.material3.LocalContentColor).value.toLong()
}
