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
import unnamed.BackPressAction
import unnamed.BackPressHandlers
import unnamed.BaseActivity
import unnamed.CallbackDispatcher3
import unnamed.IntentFactory
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.UiCallbackAdapter
import unnamed.ViewBindingErrors
import unnamed.ViewCallbacks
import unnamed.ViewFinder

class WebActivity : BaseActivity(), ViewCallbacks {
    lateinit var binding: ActivityWebBinding

    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher3(this)
    )
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The back-press callback is registered before the early finish below, so it exists on
        // every path.
        BackPressHandlers.addCallback(onBackPressedDispatcher, this, BackPressAction(this, 28))
        // Opened from home and recreated from saved state, the activity closes instead of
        // rebuilding. onStop also finishes it in this mode, so it never outlives going to the
        // background.
        if (bundle != null && intent.getBooleanExtra("keyIsFromHome", false)) {
            finish()
            return
        }
        intent?.data?.let {
            // A deep link in the intent data is handed to Adjust before the layout is built.
            Adjust.processDeeplink(AdjustDeeplink(it), this@WebActivity)
        }
        // 레이아웃을 인플레이트하고 필수 뷰를 확인
        val view = layoutInflater.inflate(R.layout.activity_web, null, false)
        // missingId is moved forward before each lookup, so the failure names the first missing
        // view, in the order header, progress bar, refresh layout, web view.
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
                        setupStatusBar()
                        (AppContainer.viewModelProvider(this, null).get(QuasaliaWebView.StateHolder::class.java) as QuasaliaWebView.StateHolder)
                            .savedState?.put(0, UiCallbackAdapter(this, 2))
                        (binding.webView as QuasaliaWebView).loadUrl(intent.getStringExtra("url") ?: "")
                        (binding.swipeRefreshLayout as SwipeRefreshLayout).isEnabled =
                            intent.getBooleanExtra("keyIsPullToRefreshEnabled", false)
                        (binding.swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener(CallbackDispatcher3(this))
                        (binding.swipeRefreshLayout as SwipeRefreshLayout).setColorfulColorScheme()
                        return
                    }
                }
            }
        }
        ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // A pending file-chooser callback is completed with null, since WebView expects exactly
        // one answer per request.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Launched from home, the page is closed as soon as it is no longer visible.
        if (intent.getBooleanExtra("keyIsFromHome", false)) {
            finish()
        }
    }

    companion object {
        @JvmField
        val intentFactory = IntentFactory()
    }
}
