package unnamed

import androidx.compose.runtime.Composer

/** Gives the colour a comment's mention label is drawn in, read during composition. */
fun interface LabelProvider {
    fun resolve(composer: Composer): Long
}

/**
 * The inline content that draws a comment's mention tag (ComposeContentLambda7 kind 15): the
 * [label] text over the rounded strip of CommentPreviewKt.renderLabel, in the colour [provider]
 * resolves. Called in the compiled Compose form (id, composer, changed).
 */
class MentionLabelContent(
    @JvmField val label: String,
    @JvmField val provider: LabelProvider,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val mask = p3 as Int
        if (composer.shouldExecute((mask and 0x11) != 16, mask and 1)) {
            // The provider is resolved during composition, so it can read composition locals
            // before the label is drawn.
            CommentPreviewKt.renderLabel(0, provider.resolve(composer), composer, null, label)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
