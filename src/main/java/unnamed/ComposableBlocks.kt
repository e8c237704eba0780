package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView

/**
 * A ComposeView's content given as a compiled composable lambda (ComposableBlock): the view's
 * composition calls it with its composer.
 */
fun ComposeView.setContent(content: ComposableBlock) {
    setContent { content.invoke(currentComposer, 0) }
}
