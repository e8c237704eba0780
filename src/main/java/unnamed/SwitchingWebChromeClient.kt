/*
 * Routes WebChromeClient callbacks by mode to a different target. Titles go to a callback or a
 * view model's LiveData. Full-screen custom views are hosted inside a WebView with breadcrumb
 * logging. QuasaliaWebView's listener gets titles, load completion and file chooser requests.
 * Callbacks a mode does not handle fall through to the default WebChromeClient behaviour.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.net.Uri
import tv.quasalia.util.WebViewCrashBreadcrumbs
import tv.quasalia.widget.QuasaliaWebView

/**
 * mode selects the behaviour and also the type target is cast to: 0 title callback, 1 WebView, 2
 * WebContentViewModel, 3 WebTitleViewModel, 4 QuasaliaWebView. A mismatched target throws
 * ClassCastException.
 */
internal class SwitchingWebChromeClient(private val target: Any, private val mode: Int) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        when (mode) {
            0 -> {
                // Mode 0 drops a null title, while mode 2 turns it into an empty string and mode 3
                // posts it as is.
                if (title != null) {
                    @Suppress("UNCHECKED_CAST")
                    (target as (title: String) -> Unit)(title)
                }
            }
            2 -> {
                (target as WebContentViewModel).let {
                    super.onReceivedTitle(view, title)
                    (title ?: "").let(it.query::postValue)
                }
            }
            3 -> {
                (target as WebTitleViewModel).let {
                    super.onReceivedTitle(view, title)
                    // postValue hands the title to the main thread. If several titles arrive
                    // before it runs, observers see only the last.
                    it.searchInput.postValue(title)
                }
            }
            4 -> {
                // listenerOf can yield null, and in that case the title is ignored.
                QuasaliaWebView.listenerOf(target as QuasaliaWebView)?.loadUrl(title)
            }
            else -> super.onReceivedTitle(view, title)
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (mode) {
            4 -> {
                // Refresh is enabled only once progress reaches 100. Lower values do nothing in
                // mode 4, and refresh is never disabled here.
                if (newProgress >= 100) {
                    QuasaliaWebView.listenerOf(target as QuasaliaWebView)?.setRefreshEnabled(true)
                }
            }
            else -> super.onProgressChanged(view, newProgress)
        }
    }

    override fun onShowFileChooser(view: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean = when (mode) {
        // With no listener, this returns false, which tells the WebView no chooser was opened.
        4 -> QuasaliaWebView.listenerOf(target as QuasaliaWebView)?.onShowFileChooser(filePathCallback, fileChooserParams) ?: false
        else -> super.onShowFileChooser(view, filePathCallback, fileChooserParams)
    }

    override fun onHideCustomView() {
        when (mode) {
            1 -> {
                (target as WebView).let {
                    WebViewCrashBreadcrumbs.log("LiveBrowser", "hide_custom_view", it.url)
                    // The flag passed here is false, while show passes true, so the breadcrumb
                    // context follows the custom view's visibility.
                    WebViewCrashBreadcrumbs.setContext("LiveBrowser", it.url, false, false)
                    super.onHideCustomView()
                    // This removes every child of the WebView, not only the view added on show.
                    it.removeAllViews()
                }
            }
            else -> super.onHideCustomView()
        }
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        when (mode) {
            1 -> {
                (target as WebView).let {
                    WebViewCrashBreadcrumbs.log("LiveBrowser", "show_custom_view", it.url)
                    WebViewCrashBreadcrumbs.setContext("LiveBrowser", it.url, true, false)
                    super.onShowCustomView(view, callback)
                    // The custom view is added to the WebView itself and fills it in both
                    // directions.
                    it.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
            }
            else -> super.onShowCustomView(view, callback)
        }
    }
}
