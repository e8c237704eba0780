/*
 * Hosts a web page in a QuasaliaWebView below a header, with a spinner and optional pull to
 * refresh. onCreate sets up back handling, may finish early, forwards any deep link to Adjust,
 * inflates and checks the layout, then registers pageListener in a view model and loads the url
 * extra. pageListener turns page events into view changes and handles file chooser requests, which
 * go through activityResultLauncher. filePathCallback holds the single pending request between
 * launch and result. Intent extras switch pull to refresh and the file chooser on, and decide
 * whether the activity finishes when it stops.
 */
package tv.quasalia.android

import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.widget.LinearLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink

import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.util.setColorfulColorScheme
import tv.quasalia.util.setupStatusBar
import tv.quasalia.widget.FadeDotSpinner
import tv.quasalia.widget.QuasaliaWebView

import unnamed.ActivityWebBinding
import unnamed.AppContainer
import androidx.activity.addCallback
import android.content.ActivityNotFoundException
import unnamed.BaseActivity
import android.webkit.WebChromeClient
import unnamed.IntentFactory
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.WebViewBridge
import unnamed.AppLog
import android.content.Context
import android.content.Intent
import unnamed.ViewBindingErrors
import unnamed.WebViewHost
import unnamed.ViewFinder

class WebActivity : BaseActivity(), WebViewHost {
    lateinit var binding: ActivityWebBinding

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result -> filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)); filePathCallback = null } // CallbackDispatcher3: the chosen files answer the pending request once
    )
    /**
     * Set by onShowFileChooser, then answered and cleared by the launcher's result, a failed
     * launch, or onDestroy.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // With no history left, the callback turns itself off and dispatches back again so the
        // default handling runs, then turns itself back on; without disabling it first, the
        // dispatch would come straight back to this callback.
        onBackPressedDispatcher.addCallback(this) { // BackPressAction kind 28 (= CallbackDispatcher3's default kind)
            val webView = binding.webView as QuasaliaWebView
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
        // When an activity opened from home is recreated, it finishes at once rather than rebuild
        // the page.
        if (bundle != null && intent.getBooleanExtra("keyIsFromHome", false)) {
            finish()
            return
        }
        intent?.data?.let {
            Adjust.processDeeplink(AdjustDeeplink(it), this@WebActivity)
        }
        // 레이아웃을 인플레이트하고 필수 뷰를 확인
        val view = layoutInflater.inflate(R.layout.activity_web, null, false)
        // missingId moves one view ahead after each successful lookup, so the failure below names
        // the first missing view; for example, the swipe layout when the header and spinner exist.
        var missingId = R.id.action_header_view
        val headerView = ViewFinder.findChildViewById(R.id.action_header_view, view) as ActionHeaderView?
        if (headerView != null) {
            missingId = R.id.progress_bar
            val spinner = ViewFinder.findChildViewById(R.id.progress_bar, view) as FadeDotSpinner?
            if (spinner != null) {
                missingId = R.id.swipe_refresh_layout
                val refreshLayout = ViewFinder.findChildViewById(R.id.swipe_refresh_layout, view) as SwipeRefreshLayout?
                if (refreshLayout != null) {
                    missingId = R.id.web_view
                    val webView = ViewFinder.findChildViewById(R.id.web_view, view) as QuasaliaWebView?
                    if (webView != null) {
                        val root = view as LinearLayout
                        binding = ActivityWebBinding(root, headerView, spinner, refreshLayout, webView, 2)
                        setContentView(root)
                        // pageListener is stored under key 0 in the state holder from the view
                        // model provider. A missing url extra loads an empty string, and pull to
                        // refresh stays off unless its extra is true.
                        setupStatusBar()
                        (AppContainer.viewModelProvider(this, null).get(QuasaliaWebView.StateHolder2::class.java) as QuasaliaWebView.StateHolder2)
                            .entryMap().put(0, pageListener) // UiCallbackAdapter kind 2, below
                        (binding.webView as QuasaliaWebView).loadUrl(intent.getStringExtra("url") ?: "")
                        (binding.swipeRefreshLayout as SwipeRefreshLayout).isEnabled =
                            intent.getBooleanExtra("keyIsPullToRefreshEnabled", false)
                        (binding.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener { (binding.webView as QuasaliaWebView).reload() } // CallbackDispatcher3: pull to refresh reloads the page
                        (binding.swipeRefreshLayout as SwipeRefreshLayout).setColorfulColorScheme()
                        return
                    }
                }
            }
        }
        // Reached only when a required view is missing.
        ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /** The web view's listener (UiCallbackAdapter kind 2; the holder is left out on its other hosts). */
    private val pageListener = object : WebViewBridge {
        // Called before each load: the spinner shows.
        override fun clearCache() {
            binding.spinner?.visibility = android.view.View.VISIBLE
        }

        // The page title becomes the header's title.
        override fun loadUrl(url: String?) {
            (binding.header as ActionHeaderView).setHeaderTitle(url.orEmpty())
        }

        override fun onShowFileChooser(callback: ValueCallback<*>?, params: WebChromeClient.FileChooserParams?): Boolean {
            // The chooser works only when the activity was started with this extra set to true.
            if (!intent.getBooleanExtra("keyIsFileChooserEnabled", false) || params == null) return false
            // A request still pending is answered with null before it is replaced.
            filePathCallback?.onReceiveValue(null)
            // The WebView's callback arrives with a wildcard type and is cast to the Uri array
            // type that the launcher's result delivers.
            @Suppress("UNCHECKED_CAST")
            filePathCallback = callback as ValueCallback<Array<Uri>>?
            return try {
                // Returning true tells the WebView the request is taken and its callback will be
                // answered.
                activityResultLauncher.launch(params.createIntent())
                true
            } catch (e: ActivityNotFoundException) {
                AppLog.logError(e, "No activity found to handle file chooser")
                // With no app to pick files, the pending request is cleared and false is returned.
                filePathCallback = null
                false
            }
        }

        // The activity itself is passed, while it is alive.
        override fun setPageLoadedListener(callback: Function1<Any?, Any?>?) {
            if (!isFinishing && !isDestroyed) callback?.invoke(this@WebActivity)
        }

        // The load ended: the spinner hides and pull to refresh stops.
        override fun setRefreshEnabled(enabled: Boolean) {
            binding.spinner?.visibility = android.view.View.GONE
            binding.swipeRefreshLayout?.isRefreshing = false
        }
    }

    override fun onDestroy() {
        // A pending chooser request is answered with null, so the page is not left waiting on a
        // callback the destroyed activity can no longer answer.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // When opened from home, the activity finishes as soon as it is no longer visible.
        if (intent.getBooleanExtra("keyIsFromHome", false)) {
            finish()
        }
    }

    /**
     * createIntent builds the page's intent through intentFactory, passing the url and kind 28.
     */
    companion object {
        @JvmField
        val intentFactory = IntentFactory()

        /** The web page for url (WebRoute's form). */
        @JvmStatic
        fun createIntent(context: Context, url: String): Intent = IntentFactory.createIntent(intentFactory, context, url, 28)
    }
}
