package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import tv.quasalia.widget.QuasaliaWebView

/**
 * QuasaliaWebView's client (kind 2): a link the page opens goes through the view's
 * WebViewUrlHandler, which routes the app's links and hands the others on; what it takes is not
 * loaded in the view.
 */
class QuasaliaWebViewClient(val webView: QuasaliaWebView, val kind: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
        return webView.webViewBridge.handleUrl(url)
    }
}
