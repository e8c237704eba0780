package unnamed

import androidx.compose.runtime.Composable

/*
 * Names of LiveProfileClickHandler's kind 1 (the restart lambda of FanclubChatController.render). GUESS: neither is in
 * a file of the tree (FanclubChatController.kt, left out, has no render); each is written from the lines that use it.
 */

/** A holder of composable content (ComposeLambdaDispatcher3 kind 24 draws its [content]). */
class ContentHolder(@JvmField val content: @Composable () -> Unit)

object FanclubChatController {
    /** Draws [holder]'s content for fan club chat [id] (its restart lambda is LiveProfileClickHandler kind 1). */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    @JvmStatic
    fun render(holder: ContentHolder, id: Long) {
        holder.content()
    }
}
