package unnamed

import androidx.compose.ui.platform.ViewCompositionStrategy

/** The composition strategy of a fragment's ComposeViews: disposed with the view tree's lifecycle. */
object ComposeViewStrategy {
    @JvmStatic
    val standard: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
