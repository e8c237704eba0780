/*
 * Wraps WebView with URL sanitizing, host-based header injection and lifecycle-driven pause,
 * resume and teardown, logging each step as a crash breadcrumb. Both loadUrl overloads end in the
 * two-argument override, which normalizes the URL, replaces dangerous substrings, rejects
 * non-network URLs and adds headers for quasalia.tv hosts. The view registers as a lifecycle
 * observer when its context is a LifecycleOwner, and the destroyed flag makes teardown run at most
 * once. StateHolder2 is a nested view model that exposes an entry cache.
 */
package tv.quasalia.widget

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.text.Normalizer
import java.util.Locale
import java.util.UUID
import tv.quasalia.util.WebViewCrashBreadcrumbs
import unnamed.AuthTokenStore
import unnamed.BaseViewModel
import unnamed.EntryCache
import unnamed.EntryCacheImpl
import unnamed.QuasaliaWebViewClient
import unnamed.NetworkHeaders
import unnamed.SwitchingWebChromeClient
import unnamed.ViewIdDelegate
import unnamed.WebViewBridge
import unnamed.WebViewHost
import unnamed.WebViewUrlHandler

@SuppressLint("SetJavaScriptEnabled")
class QuasaliaWebView(
  context: Context,
  attributeSet: AttributeSet? = null)
  : WebView(context, attributeSet, 0), DefaultLifecycleObserver, WebViewHost {

  /**
   * A random int per instance, used as the key for the listener delegate.
   */
  val webViewId: Int = UUID.randomUUID().hashCode()
  /**
   * May be null, so each use below is null-safe.
   */
  private val listener: WebViewBridge? by ViewIdDelegate(webViewId, 13)
  internal val webViewBridge = WebViewUrlHandler(this)
  /**
   * Volatile, so the teardown flag written on one thread is seen by others.
   */
  @Volatile
  private var destroyed = false

  override fun loadUrl(url: String) {
    // A fresh mutable map gives the header path somewhere to add entries when the caller has none.
    loadUrl(url, LinkedHashMap())
  }

  /**
   * クライアント側のサニタイズ
   *
   * 対応内容
   *   - Unicode正規化する (NFC形式)
   *   - directory traversal の無害化
   *   - JavaScriptの無害化
   */
  override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
    val normUrl = Normalizer.normalize(url, Normalizer.Form.NFC)
    val sanitized = dangerousUrlPattern.replace(normUrl, "-")

    WebViewCrashBreadcrumbs.log("QuasaliaWebView", "load_url_request", sanitized)
    WebViewCrashBreadcrumbs.setContext("QuasaliaWebView", sanitized, destroyRequested = false)

    // Cleared before validation, so a rejected URL clears the cache too.
    listener?.clearCache()

    // Only http and https URLs pass; anything else disables refresh and loads nothing.
    if (!URLUtil.isNetworkUrl(sanitized)) {
      WebViewCrashBreadcrumbs.log("QuasaliaWebView", "load_url_rejected", sanitized)
      listener?.setRefreshEnabled(false)
      return
    }

    val uri = Uri.parse(sanitized)
    // A missing scheme or host becomes an empty string, which fails the host check and takes the
    // plain path.
    val scheme: String = uri.scheme ?: ""
    val host: String = uri.host ?: ""
    // The exact host or a ".quasalia.tv" suffix is required, so a host such as "xmixch.tv" fails.
    // "yell.quasalia.tv" is loaded without the headers.
    if (scheme.startsWith("http") && (host == "quasalia.tv" || host.endsWith(".quasalia.tv")) && host != "yell.quasalia.tv") {
      WebViewCrashBreadcrumbs.log("QuasaliaWebView", "load_url_quasalia_with_headers", sanitized)
      // quasalia.tvへのアクセスはheaderを付与する
      val authorization = if (!scheme.equals("https", ignoreCase = true)) null else AuthTokenStore.load(context)?.accessToken()?.let { token ->
        String.format("Bearer %s", token)
      }
      // The authorization value is null when no token is stored or the scheme is not https. The
      // caller's map is modified in place.
      NetworkHeaders.putIfPresent("Authorization", authorization, additionalHttpHeaders)
      NetworkHeaders.putIfPresent("User-Agent", NetworkHeaders.getUserAgent(), additionalHttpHeaders)
      // Country and language are lowercased with the default locale; an empty country is passed on
      // as an empty string.
      NetworkHeaders.putIfPresent("X-Quasalia-Country", Locale.getDefault().country?.lowercase(Locale.getDefault()) ?: "", additionalHttpHeaders)
      NetworkHeaders.putIfPresent("X-Quasalia-Language", Locale.getDefault().language?.lowercase(Locale.getDefault()) ?: "", additionalHttpHeaders)
      NetworkHeaders.putIfPresent("X-Quasalia-Attribution", NetworkHeaders.getTrackerName(), additionalHttpHeaders)
      super.loadUrl(sanitized, additionalHttpHeaders)
    } else {
      WebViewCrashBreadcrumbs.log("QuasaliaWebView", "load_url_plain", sanitized)
      // 無関係のものはただ実行
      super.loadUrl(sanitized)
    }
  }

  init {
    WebViewCrashBreadcrumbs.log("QuasaliaWebView", "init")
    WebViewCrashBreadcrumbs.setContext("QuasaliaWebView", destroyRequested = false)
    // The view is registered for lifecycle callbacks only when the context is a LifecycleOwner;
    // otherwise no lifecycle calls onPause, onResume or onDestroy.
    isFocusableInTouchMode = true
    (context as? LifecycleOwner)?.lifecycle?.addObserver(this)

    settings.javaScriptEnabled = true
    settings.textZoom = 100
    webChromeClient = SwitchingWebChromeClient(this, 4)
    webViewClient = QuasaliaWebViewClient(this, 2)
  }

  /**
   * Activityが破棄した際に通知が来る
   * WebViewを空データ無効化する
   */
  override fun onDestroy(owner: LifecycleOwner) {
    // 連射・二重破棄を抑止
    if (destroyed) return
    WebViewCrashBreadcrumbs.log("QuasaliaWebView", "destroy_start", url)
    WebViewCrashBreadcrumbs.setContext("QuasaliaWebView", url, destroyRequested = true)
    // Set before teardown starts, so a repeated call returns early.
    destroyed = true

    // super.loadUrl skips the sanitizing override; each step sits in runCatching so one failure
    // does not skip the rest, and destroy comes last.
    runCatching { super.loadUrl("about:blank") }
    runCatching { stopLoading() }
    runCatching { destroy() }
    WebViewCrashBreadcrumbs.log("QuasaliaWebView", "destroy_done", url)
  }

  override fun onDetachedFromWindow() {
    WebViewCrashBreadcrumbs.log("QuasaliaWebView", "detached", url)
    // Loading stops before the view leaves the window.
    stopLoading()
    super.onDetachedFromWindow()
  }

  override fun onPause(owner: LifecycleOwner) {
    WebViewCrashBreadcrumbs.log("QuasaliaWebView", "pause", url)
    // The qualified super selects WebView's own no-argument onPause rather than the observer's.
    super<WebView>.onPause()
  }

  override fun onResume(owner: LifecycleOwner) {
    WebViewCrashBreadcrumbs.log("QuasaliaWebView", "resume", url)
    super<WebView>.onResume()
  }

  companion object {
    /** The view's page listener, as its URL handler (WebViewUrlHandler) reaches it. */
    @JvmStatic
    fun listenerOf(webView: QuasaliaWebView): WebViewBridge? = webView.listener

    /**
     * Matches "../" written with dots or %2e, a backslash, "%5C%5C", "javascript:", script tags
     * raw or percent-encoded, and any control character; loadUrl replaces each match with "-".
     */
    @JvmField internal val dangerousUrlPattern = Regex(
        "(\\.|%2e)(\\.|%2e)(%2f|/)|\\\\|%5C%5C|javascript:|<script>|</script>|%3Cscript%3E|%3C%2Fscript%3E|\\p{Cntrl}"
    )
  }

  /**
   * Delegates to EntryCacheImpl: getEntries and entryMap return cache.map itself, snapshot returns
   * a copy, and lookup reads a null key as 0.
   */
  class StateHolder2 : BaseViewModel(), EntryCache {
    private val cache = EntryCacheImpl()

    override fun getEntry(id: Int): Any? = cache.getEntry(id)

    fun snapshot(): Map<Int, Any?> = cache.map.toMap()

    override fun entryMap(): LinkedHashMap<Int, Any?> = cache.map

    override fun lookup(key: Int?): Any? = getEntry(key ?: 0)

    override fun getEntries(): LinkedHashMap<Int, Any?> = entryMap()
  }
}
