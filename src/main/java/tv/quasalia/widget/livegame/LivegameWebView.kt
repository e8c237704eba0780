/*
 * A WebView for live game pages with JavaScript and DOM storage on, text zoom fixed at 100, a
 * fixed user agent and a transparent background. Init, loads, reloads, stops, attach, detach and
 * destroy each log a breadcrumb and update the crash context with the current url. The destroyed
 * flag, set at the start of destroy, lets loadUrl on API 29 refuse loads after destroy or while
 * detached. addAndroidInterface exposes a bridge to page scripts under the name Android.
 */
package tv.quasalia.widget.livegame

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

import tv.quasalia.util.WebViewCrashBreadcrumbs

import unnamed.NativeBridge2

@SuppressLint("SetJavaScriptEnabled")
class LivegameWebView(context: Context, attributes: AttributeSet?) : WebView(context, attributes, 0) {

    /**
     * Volatile so a destroy on one thread is visible to loadUrl on another; nothing shown resets
     * it to false once set.
     */
    @Volatile
    private var destroyed = false

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.textZoom = 100
        settings.userAgentString = "Streamapp-Livegame-Android-User-Agent"
        // ARGB zero is fully transparent, so whatever lies behind the view shows through until the
        // page paints.
        setBackgroundColor(0x00000000)
        overScrollMode = View.OVER_SCROLL_NEVER
        WebViewCrashBreadcrumbs.log("LivegameWebView", "init")
        WebViewCrashBreadcrumbs.setContext("LivegameWebView", isDestroyed = false)
    }

    fun addAndroidInterface(bridge: NativeBridge2) {
        super.addJavascriptInterface(bridge, "Android")
    }

    override fun addJavascriptInterface(obj: Any, name: String) {
        super.addJavascriptInterface(obj, name)
    }

    override fun destroy() {
        // Set before super.destroy so a loadUrl arriving during or after teardown is already
        // refused on API 29.
        destroyed = true
        WebViewCrashBreadcrumbs.log("LivegameWebView", "destroy_start", url)
        WebViewCrashBreadcrumbs.setContext("LivegameWebView", url, isDestroyed = true)
        super.destroy()
        WebViewCrashBreadcrumbs.log("LivegameWebView", "destroy_done")
    }

    override fun loadUrl(url: String) {
        // The guard applies only on SDK 29; on every other version the url is loaded regardless of
        // attachment or destroy state.
        if (Build.VERSION.SDK_INT == 29 && (!isAttachedToWindow || destroyed)) {
            val reason = when {
                destroyed -> "destroyed"
                !isAttachedToWindow -> "detached"
                else -> "unknown"
            }
            WebViewCrashBreadcrumbs.log(
                "LivegameWebView",
                "load_url_blocked_android10",
                url,
                mapOf("reason" to reason)
            )
            // Returns without calling super, so nothing loads and no load_url breadcrumb or
            // context update is recorded.
            return
        }
        WebViewCrashBreadcrumbs.log("LivegameWebView", "load_url", url)
        WebViewCrashBreadcrumbs.setContext("LivegameWebView", url, isDestroyed = false)
        super.loadUrl(url)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        WebViewCrashBreadcrumbs.log("LivegameWebView", "attached", url)
        WebViewCrashBreadcrumbs.setContext("LivegameWebView", url, isDestroyed = false)
    }

    override fun onDetachedFromWindow() {
        // Logged before super so the breadcrumb is recorded while the view is still attached.
        WebViewCrashBreadcrumbs.log("LivegameWebView", "detached", url)
        WebViewCrashBreadcrumbs.setContext("LivegameWebView", url, isDestroyed = false)
        super.onDetachedFromWindow()
    }

    override fun reload() {
        WebViewCrashBreadcrumbs.log("LivegameWebView", "reload", url)
        WebViewCrashBreadcrumbs.setContext("LivegameWebView", url, isDestroyed = false)
        super.reload()
    }

    override fun stopLoading() {
        WebViewCrashBreadcrumbs.log("LivegameWebView", "stop_loading", url)
        WebViewCrashBreadcrumbs.setContext("LivegameWebView", url, isDestroyed = false)
        super.stopLoading()
    }
}
