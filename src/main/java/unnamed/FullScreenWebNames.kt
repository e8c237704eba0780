package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tv.quasalia.util.PulseLiveData

// Written from their caller FullScreenWebFragment (the live game's full-screen help page; in no file
// of the tree): its view model, the page request, and the callbacks its binding and web view take.

/** The page to show (the fragment's pendingUrl). */
class LoadUrlRequest(val url: String)

/** What the page asks of the dialog: open an app link ([url]) or close ([url] null). */
class WebPageEvent(val url: String?)

/** The help page's state: the page requested, whether it is loading, and the page's one-shot events. */
class FullScreenWebViewModel : ViewModel() {
    val pageRequest = MutableLiveData<LoadUrlRequest>()
    val isLoading = MutableLiveData(false)
    val events = PulseLiveData<WebPageEvent>()
}

/** The request observer (kind 14): loads the requested page into the binding's web view. */
class BindingCallback(private val binding: LivegameHelpPageBinding, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val request = value as LoadUrlRequest? ?: return
        binding.webView.loadUrl(request.url)
    }
}

/**
 * The page's events (kind 28): an app link is opened by the app's link handler (RoutingActivity)
 * and the dialog closes; a close request closes it.
 */
class WebEventObserver(private val binding: LivegameHelpPageBinding, private val fragment: FullScreenWebFragment, private val kind: Int) :
    (WebPageEvent) -> Unit {
    override fun invoke(event: WebPageEvent) {
        val url = event.url
        val context = fragment.context
        if (url != null && context != null) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.packageName)
            if (intent.resolveActivity(context.packageManager) != null) {
                fragment.startActivity(intent)
            }
        }
        fragment.dismissAllowingStateLoss()
    }
}

/** The page's web view client (kind 0): tracks loading; a link that is not http(s) is an app link for the dialog. */
class ViewModelWebViewClient(private val viewModel: FullScreenWebViewModel, private val kind: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        if (scheme == "http" || scheme == "https") {
            return false
        }
        viewModel.events.beat(WebPageEvent(request.url.toString()))
        return true
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        viewModel.isLoading.value = true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        viewModel.isLoading.value = false
    }
}

/** The page's chrome client (kind 2): a page that closes its window closes the dialog. */
class ViewModelWebChromeClient(private val viewModel: FullScreenWebViewModel, private val kind: Int) : WebChromeClient() {
    override fun onCloseWindow(window: WebView) {
        viewModel.events.beat(WebPageEvent(null))
    }
}
