package unnamed

import android.webkit.WebViewClient
import tv.quasalia.widget.QuasaliaWebView

/**
 * QuasaliaWebView's client (kind 2). Still to come: links are meant to go through the view's
 * WebViewUrlHandler, which is left out with the QuasaliaUrlHandler chain; until it compiles the
 * client keeps WebViewClient's default, so links load in the view.
 */
class QuasaliaWebViewClient(val webView: QuasaliaWebView, val kind: Int) : WebViewClient()
