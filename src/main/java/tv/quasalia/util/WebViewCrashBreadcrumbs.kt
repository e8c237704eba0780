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
    fun log(screen: String, step: String, url: String? = null) {
        CrashlyticsLogger.log(if (url != null) "WebView $screen: $step $url" else "WebView $screen: $step")
    }

    @JvmStatic
    @JvmOverloads
    fun setContext(screen: String, url: String? = null, pageLoaded: Boolean? = null, isDestroyed: Boolean? = null) {
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            return
        }
        crashlytics.setCustomKey("webview_screen", screen)
        crashlytics.setCustomKey("webview_url", url.orEmpty())
        crashlytics.setCustomKey("webview_page_loaded", pageLoaded?.toString().orEmpty())
        crashlytics.setCustomKey("webview_destroyed", isDestroyed?.toString().orEmpty())
    }
}
