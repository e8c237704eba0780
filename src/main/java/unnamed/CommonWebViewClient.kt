/*
 * Forwards WebView page starts and errors to caller-supplied callbacks, and lets a UrlHandler
 * decide navigation. Each page start and each error is first recorded as a CommonWebDialog
 * breadcrumb. Only then is it passed on as a URL string. Page starts also reset the breadcrumb
 * context to the new URL with no fetch running.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import tv.quasalia.util.UrlHandler
import tv.quasalia.util.WebViewCrashBreadcrumbs

internal class CommonWebViewClient(
    private val onPageStartedCallback: (String) -> Unit,
    private val onErrorCallback: (String?) -> Unit,
    private val urlHandler: UrlHandler
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        WebViewCrashBreadcrumbs.log(
            tag = "CommonWebDialog",
            event = "page_started",
            url = url
        )
        WebViewCrashBreadcrumbs.setContext(
            tag = "CommonWebDialog",
            currentUrl = url,
            fetchRunning = false
        )
        // A null URL is passed on as an empty string, so this callback never sees null.
        onPageStartedCallback(url ?: "")
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, e: WebResourceError) {
        super.onReceivedError(view, request, e)
        WebViewCrashBreadcrumbs.log(
            tag = "CommonWebDialog",
            event = "received_error",
            url = request.url?.toString(),
            extra = mapOf("code" to e.errorCode)
        )
        // Unlike the page-start callback, this one can receive null when the failing request has
        // no URL.
        onErrorCallback(request.url?.toString())
    }

    /**
     * Lets [urlHandler] decide how a request that carries a URL is handled.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL falls back to the default handling. Otherwise a true result from
        // handleUrl stops the WebView from loading the URL itself.
        val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
        return urlHandler.handleUrl(url)
    }
}
