package unnamed

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import tv.quasalia.util.UrlHandler

/**
 * CommonWebDialogView's default URL handler (an R8-merged class: the view passes kind 1): it takes
 * no URL, so the dialog's web view loads every page itself. Screens that route links set their own
 * handler on the view.
 */
class DefaultUrlHandler(val kind: Int) : UrlHandler {
    override fun handleUrl(url: Uri): Boolean = false
}

/**
 * CommonWebDialogView's web dialog: while [visible], [url] in a web view whose links go to
 * [handler] (CommonWebViewClient); back or a tap outside reports false to [onVisibleChange].
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun UrlInputField(visible: Boolean, url: String, onVisibleChange: (Boolean) -> Unit, handler: UrlHandler) {
    if (!visible) return
    Dialog(
        onDismissRequest = { onVisibleChange(false) },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = CommonWebViewClient({}, {}, handler)
                    loadUrl(url)
                }
            },
            update = { webView -> if (webView.url != url) webView.loadUrl(url) },
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .fillMaxHeight(0.8f)
                .background(Color.White, RoundedCornerShape(8.dp)),
        )
    }
}
