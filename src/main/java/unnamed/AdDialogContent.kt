package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.update

/**
 * The offerwall page (AdDialogFragment's content): a web view showing [MessageViewModel]'s url,
 * a progress indicator while a page loads and a close button. Links go through the view model's
 * link handler (handleAdUrl, ReferenceDispatcher kind 18: close, open in the browser, or stay in the wall), page
 * loads report through its loading setter (kind 19), and the browser links it asks for open here.
 */
@Composable
fun AdDialogContent(viewModel: MessageViewModel, onClose: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val handleUrl: (String) -> Boolean = remember(viewModel) { { url -> handleAdUrl(viewModel, url) } }
    val setLoading: (Boolean) -> Unit = remember(viewModel) { { loading -> viewModel.uiState.update { it.copy(loading = loading, error = false) } } }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            if (event is OpenBrowser) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                } catch (e: ActivityNotFoundException) {
                    // No installed app handles this link; the wall stays open.
                }
            }
        }
    }
    Box(Modifier.fillMaxSize()) {
        AndroidView(
            factory = { viewContext ->
                WebView(viewContext).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                            handleUrl.invoke(request.url.toString()) == true

                        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                            setLoading.invoke(true)
                        }

                        override fun onPageFinished(view: WebView, url: String?) {
                            setLoading.invoke(false)
                        }

                        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                            if (request.isForMainFrame) {
                                viewModel.uiState.update { it.copy(loading = false, error = true) }
                            }
                        }
                    }
                }
            },
            update = { webView ->
                // The page loads once per url; redirects inside the wall keep their own address.
                if (state.url.isNotEmpty() && webView.tag != state.url) {
                    webView.tag = state.url
                    webView.loadUrl(state.url)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
        if (state.loading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        TextButton(onClick = onClose, modifier = Modifier.align(Alignment.TopEnd)) {
            Text("×")
        }
    }
}

/**
 * The wall's link handler (ReferenceDispatcher kind 18, the view model's handleUrl): the close link closes the wall,
 * an open-in-browser link opens its url parameter, a page outside the wall's hosts opens in the browser, and the
 * wall's contact page opens in the browser without its back link; whether the link was handled.
 */
private fun handleAdUrl(viewModel: MessageViewModel, url: String): Boolean {
    if (url.startsWith("quasalia://skyflag/close")) {
        viewModel.close()
        return true
    }
    if (url.startsWith("quasalia://skyflag/open/browser?url=")) {
        viewModel.openBrowser(Uri.parse(url).getQueryParameter("url").toString())
        return true
    }
    val uri = Uri.parse(url)
    if (uri.host !in tv.quasalia.util.ads.SkyflagEnvironment().hosts) {
        viewModel.openBrowser(url)
        return true
    }
    if (uri.path == "/ad/p/ow/contact") {
        viewModel.openBrowser("$url&noback=1")
        return true
    }
    return false
}
