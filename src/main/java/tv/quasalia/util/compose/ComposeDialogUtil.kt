/*
 * Shows Compose content in a full-screen dialog whose lifetime follows the caller's composition.
 * The content runs in a ComposeView that is set as the dialog's content view. The dialog is shown
 * when this composable enters composition and dismissed when it leaves. Dismiss requests raised by
 * the dialog are forwarded to the latest onDismissRequest.
 */
package tv.quasalia.util.compose

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * 全画面表示Dialog
 *
 * @param isTransparentBackground 半透明のものを描画したい場合
 */
@Composable
fun FullScreenDialog(
    onDismissRequest: () -> Unit,
    isTransparentBackground: Boolean = false,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // Remembered, so a recomposition of the caller keeps the shown dialog; it reads the latest
    // content and onDismissRequest.
    val currentContent by rememberUpdatedState(content)
    val currentOnDismissRequest by rememberUpdatedState(onDismissRequest)
    val composeView = remember { ComposeView(context).apply {
        //composeの画面が消えたときにComposition自体を破棄するように。
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        setContent {
            setBackgroundColor(Color.TRANSPARENT)
            currentContent()
            setFitsSystemWindows(true)
        }
    } }
    // Built once, so isTransparentBackground is read only on the first composition and later
    // values are ignored.
    val fullScreenComponentDialog = remember {
        FullScreenComponentDialog({ currentOnDismissRequest() }, context, isTransparentBackground)
    }
    fullScreenComponentDialog.setContentView(composeView)

    // Keyed on a remembered instance, so show runs once for each entry into composition.
    DisposableEffect(fullScreenComponentDialog) {
        fullScreenComponentDialog.show()

        onDispose {
            fullScreenComponentDialog.dismiss()
        }
    }
}
