package unnamed

import android.view.WindowInsetsController
import androidx.compose.ui.platform.ViewCompositionStrategy

/** A ComposeView's content as the dialogs build it: the composable lambda under its key. */
typealias BundleOptions = ComposableBlock

/** The composition is disposed with the view's lifecycle (the notice list's ComposeView). */
val ComposeViewStrategy.viewLifecycle: ViewCompositionStrategy
    get() = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed

/** Dark status bar icons on a light dialog window (API 30 and above, the window's insets controller). */
fun setLightStatusBar(controller: WindowInsetsController) {
    controller.setSystemBarsAppearance(
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    )
}
