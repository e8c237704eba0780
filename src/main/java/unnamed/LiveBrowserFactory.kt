/*
 * Builds the live browser view: a WebView set up with a JavaScript bridge, a page client and a
 * chrome client, which starts loading the url and is returned inside a FrameLayout. The bridge and
 * the page client receive the state holders and callbacks passed in, so page events and bridge
 * messages reach the caller through them. Breadcrumbs carrying the url are logged before the
 * WebView is created, after it is created and before the first load.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import tv.quasalia.util.WebViewCrashBreadcrumbs

class LiveBrowserFactory(
    val url: String,
    val secure: Boolean,
    val bridgeState: MutableState<Any>,
    val onBridgeMessage: (Any) -> Unit,
    val onPageEvent: (Any) -> Unit,
    val reportSuccessfulLoad: Boolean,
    val interceptor: (Any, String) -> Any?,
    val errorState: MutableState<Any>
) : Function1<Context, ViewGroup> {

    override fun invoke(context: Context): ViewGroup {
        WebViewCrashBreadcrumbs.log("LiveBrowser", "factory", url)
        val webView = WebView(context)
        WebViewCrashBreadcrumbs.log("LiveBrowser", "webview_created", url)
        
        webView.apply {
            // JavaScript and DOM storage are turned on only when secure is false; otherwise the
            // WebView defaults are kept.
            if (!secure) {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
            }
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            
            // It is registered before loadUrl, so pages loaded after this can reach it under the
            // name AndroidBridge.
            addJavascriptInterface(
                BridgeInterface(bridgeState, onBridgeMessage),
                "AndroidBridge"
            )
            
            webViewClient = LiveBrowserClient(
                onPageEvent,
                reportSuccessfulLoad,
                interceptor,
                this,
                errorState
            )
            
            webChromeClient = SwitchingWebChromeClient(this, 1)
            
            WebViewCrashBreadcrumbs.log("LiveBrowser", "initial_load", url)
            loadUrl(this@LiveBrowserFactory.url)
        }
        
        return FrameLayout(context).apply {
            addView(webView)
        }
    }
}
