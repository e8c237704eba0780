package tv.quasalia.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Breadcrumbs of the app's web views for crash reports: each step (created, load, destroy...)
 * goes to the Crashlytics log, and the web view in use (screen, URL, loaded, destroyed) to its
 * custom keys, so a crash inside a WebView shows where it happened.
 */
object WebViewCrashBreadcrumbs {

    @JvmStatic
    @JvmOverloads
    fun log(tag: String, event: String, url: String? = null, extra: Map<String, Any?>? = null) {
        val line = if (url != null) "WebView $tag: $event $url" else "WebView $tag: $event"
        CrashlyticsLogger.log(if (extra != null) "$line $extra" else line)
    }

    @JvmStatic
    @JvmOverloads
    fun setContext(
        tag: String,
        currentUrl: String? = null,
        pageLoaded: Boolean? = null,
        isDestroyed: Boolean? = null,
        fetchRunning: Boolean? = null,
        destroyRequested: Boolean? = null,
        cleanup: Boolean? = null,
        isHidden: Boolean? = null,
    ) {
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            return
        }
        crashlytics.setCustomKey("webview_screen", tag)
        crashlytics.setCustomKey("webview_url", currentUrl.orEmpty())
        crashlytics.setCustomKey("webview_page_loaded", pageLoaded?.toString().orEmpty())
        crashlytics.setCustomKey("webview_destroyed", isDestroyed?.toString().orEmpty())
        crashlytics.setCustomKey("webview_fetch_running", fetchRunning?.toString().orEmpty())
        crashlytics.setCustomKey("webview_destroy_requested", destroyRequested?.toString().orEmpty())
        crashlytics.setCustomKey("webview_cleanup", cleanup?.toString().orEmpty())
        crashlytics.setCustomKey("webview_hidden", isHidden?.toString().orEmpty())
    }
}
